package me.drew739.PlayerTorture;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Pit {
	//Which Player is being attacked
	Player target;
	
	//Digger classes
	Digger layer1;
	Digger layer2;
	
	//ID for each pit
	int pitID;

	//Location to dig to (players feet)
	public Location digLocation;
	
	//Dimensions of the pit (final public)
	public static final Integer[] pitDimensions = new Integer[]{4, 4, 2, 9, 9, 5};
	
	//The spawn point for the monster
	public Location spawnPoint;
	
	public Pit(Player target, int pitID){
		//Which player is being targeted for the pit
		this.target = target;
		
		//Which number pit this is
		this.pitID = pitID;
		
		//Location of pit; players feet
		digLocation = new Location(target.getWorld(),
				(target.getLocation().getX()) + pitDimensions[0] / 2,
				(target.getLocation().getY()) - 1,
				(target.getLocation().getZ()) + pitDimensions[1] / 2);
		
		//Point for mob to spawn
		spawnPoint = new Location(digLocation.getWorld(), digLocation.getX() - 5, digLocation.getY() - 6, digLocation.getZ() - 5);
	}
	
	public void digPit(){
		Digger.dig(digLocation);
	}
	
	public void fillPit(){
		Digger.fill(digLocation);
	}
}
