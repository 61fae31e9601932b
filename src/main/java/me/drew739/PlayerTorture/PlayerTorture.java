/*
 * Handles four chat commands that trap a named online player in a dug pit, spawn creatures into
 * pits and refill them. onCommand sends each command by name to help, trap, add or fill. trap
 * stores the matched player in the shared target field before createPit reads it to build and dig
 * a Pit. Pits live in listOfPits, where a pit's ID is its index plus one, which is how fill finds
 * them. fill frees a slot so that createPit can reuse that ID.
 */
package me.drew739.PlayerTorture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerTorture extends JavaPlugin {
	//Get Logger for console
	Logger log = Logger.getLogger("Minecraft");
	
	
	//Check for enabling
	public String version;
	public boolean isEnabled;
	
	//Get player for action
	Player target = null;
	
	//Usage results from commands that are incorrect
	public String addUsage = "/pt-add <monster> <amount> <pitID>";
	public String helpUsage = "/pt-help";
	public String trapUsage = "/pt-trap <player>";
	public String fillUsage = "/pt-fill <pitNumber>";
	
	//Pit array
	public Pit[] listOfPits = new Pit[50];
	
	/**
	 * Counts live pits: createPit adds one and each filled pit takes one away; slot positions, not
	 * this count, decide the IDs.
	 */
	public int numOfPits = 0;
	
	public void onDisable(){
		isEnabled = false;
		log.info("[PlayerTorture] " + version + " disabled.");
	}
	
	public void onEnable(){
		//Plugin is now enabled
		isEnabled = true;
		
		//Get Plugin yaml file to grab version.
		PluginDescriptionFile pdfFile = this.getDescription();
        // Kept so that onDisable can log the same version string.
        version = pdfFile.getVersion();
		
		//Inform console that the plugin has been enabled.
		log.info("[PlayerTorture] " + version + " enabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args){
		// Lowercased so the comparisons below ignore the case of the command name.
		String commandName = command.getName().toLowerCase();
		
		if (commandName.equals("pt-help")){
			help(sender, args);
			return true;
		}
		
		if (commandName.equals("pt-trap")){
			trap(sender, args);
			return true;
		}
		
		if (commandName.equals("pt-add")){
			add(sender, args);
			return true;
		}
		
		if (commandName.equals("pt-fill")){
			fill(sender, args);
			return true;
		}
		
		// Returning false for any other command lets Bukkit show that command's usage text.
		return false;
	}
	
	public void help(CommandSender sender, String[] args){
		// Any argument at all is refused with the usage line rather than ignored.
		if (args.length != 0)
			sender.sendMessage(ChatColor.RED + "Usage: " + helpUsage);
		else {
			sender.sendMessage(ChatColor.GREEN + addUsage);
			sender.sendMessage(ChatColor.GREEN + fillUsage);
			sender.sendMessage(ChatColor.GREEN + helpUsage);
			sender.sendMessage(ChatColor.GREEN + trapUsage);
		}
	}
	
	public void trap(CommandSender sender, String[] args){
		//If the command has the correct number of arguments (1)
		if (args.length == 1){
			//Number of online players
			int playersOnline = this.getServer().getOnlinePlayers().length;
			// Stays false unless some online player's name matches exactly, case included, which
			// decides the "Invalid target." reply below.
			boolean targetFound = false;
			//Identify if trapped player is valid online player
			for (int i = 0; i < playersOnline; i++){
				Player player = this.getServer().getOnlinePlayers()[i];
				if (args[0].equals(player.getName())){
					targetFound = true;
					
					//Set the target to the validated player
					target = player;
					
					//Check if the player can be trapped. Do not trap players in vehicles.
					if (!target.isInsideVehicle() && !target.isDead() && !target.isSleeping()){
						
						//VALIDATED PLAYER SO SEND TO PITMAKER TO DIG A HOLE AT PLAYERS FEET
						createPit();
						
						//Clear Targets Inventory
						PlayerInventory targetInv = target.getInventory();
						// Only players that passed the vehicle, death and sleep checks get here,
						// and their inventory is cleared after the pit is dug.
						targetInv.clear();
						
						//Determine if Trapper is trapping themselves or another player. Print response.
						String senderName = sender.getName();
						// Comparing names gives a player who trapped themselves a different
						// broadcast.
						if (senderName.equals(target.getName())){
							this.getServer().broadcastMessage(sender.getName() + " trapped himself.");
						}
						else {
							this.getServer().broadcastMessage(sender.getName() + " trapped " + target.getName() + ".");
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + "You cannot trap this player at this time.");
					}
				}
			}
			//If no online player matched the name then the player name validation failed.
			if (!targetFound){
				sender.sendMessage(ChatColor.RED + "Invalid target.");
			}
		}
		else {
			sender.sendMessage(ChatColor.RED + "Usage: " + trapUsage);
		}
	}
	 
	/**
	 * Must run after target is set, since the new Pit is built around that player's position.
	 */
	public void createPit(){
		//A pit's ID is its index plus one, so take the first free index, growing the array when it is full
		int index = 0;
		// Example: with slots 0 and 2 filled, index stops at 1 and the new pit gets ID 2.
		while (index < listOfPits.length && listOfPits[index] != null)
			index++;
		// When every slot is taken, the array doubles and index, now equal to the old length, is
		// the first new empty slot.
		if (index == listOfPits.length)
			listOfPits = Arrays.copyOf(listOfPits, listOfPits.length * 2);
		listOfPits[index] = new Pit(target, (index + 1));
		listOfPits[index].digPit();
		numOfPits++;
	}

	
	public void add(CommandSender sender, String[] args){
		//Monster that will be spawned
		CreatureType creatureType = CreatureType.ZOMBIE;
		
		//List of monsters
		ArrayList<CreatureType> monsters = new ArrayList<CreatureType>();
		monsters.add(CreatureType.ZOMBIE);
		monsters.add(CreatureType.CREEPER);
		monsters.add(CreatureType.SPIDER);
		monsters.add(CreatureType.SKELETON);
		monsters.add(CreatureType.ENDERMAN);
		monsters.add(CreatureType.GHAST);
		monsters.add(CreatureType.CAVE_SPIDER);
		monsters.add(CreatureType.GIANT);
		monsters.add(CreatureType.SLIME);
		
		//Spawn on All?
		boolean all = false;
		
		//Spawn on specific pit
		Location spawnPoint = null;
		
		// Only the amount and the pit argument are checked here; the monster name is matched
		// further down, so an unknown name still passes this test.
		if (args.length == 3 && isNumber(args[1]) && (args[2].equals("all") || isNumber(args[2]))){ // /pt-add <monster> <amount(must be an integer)> <pit ID number>
			
			//NumToSpawn
			int numToSpawn = Integer.parseInt(args[1]);
		
			//Spawn on all or Specific Pit?
			int pitID;
			if (!args[2].equals("all")){
				pitID =  Integer.parseInt(args[2]);
				for (int i = 0; i < listOfPits.length; i++){
					if (listOfPits[i] != null){
						// Scans by stored pitID; if none matches, spawnPoint stays null and
						// spawnMonsters reports that no pit exists.
						if (Integer.parseInt(args[2]) == (listOfPits[i].pitID)){
							spawnPoint = listOfPits[i].spawnPoint;
							pitID = listOfPits[i].pitID;
						}
					}
				}
			}
			else {
				all = true;
				// pitID 0 never matches a real pit, since IDs start at 1, so spawnMonsters takes
				// its all-pits branch.
				pitID = 0;
			}
			
			if (args[0].equals("zombie")){
				creatureType = monsters.get(0);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("creeper")){
				creatureType = monsters.get(1);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("spider")){
				creatureType = monsters.get(2);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("skeleton")){
				creatureType = monsters.get(3);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("enderman")){
				creatureType = monsters.get(4);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("ghast")){
				creatureType = monsters.get(5);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("cavespider")){
				creatureType = monsters.get(6);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("giant")){
				creatureType = monsters.get(7);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("slime")){
				creatureType = monsters.get(8);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else if (args[0].equals("all")){
				// Math.random() is below 1, so the product runs from 0 to just under 9 and
				// truncates to an index from 0 to 8, one per monster in the list.
				int randNum = (int) (Math.random() * 9);
				creatureType = monsters.get(randNum);
				spawnMonsters(all, numToSpawn, spawnPoint, pitID, args, creatureType, sender);
			}
			else
				sender.sendMessage(ChatColor.RED + "Unknown monster type.");
		}
		else
			sender.sendMessage(ChatColor.RED + "Usage: " + addUsage);
	}
	
	public void spawnMonsters(boolean all, int numToSpawn, Location spawnLocation, int pitID, String[] args, CreatureType creatureType, CommandSender sender){
		// A single pit is used only when the lookup found its spawn point; a zero or negative
		// amount spawns nothing but still sends a message.
		if (spawnLocation != null && pitID > 0){
			for (int i = 0; i < numToSpawn; i++){
				spawnLocation.getWorld().spawnCreature(spawnLocation, creatureType);
			}
			// Any count other than one, zero included, gets the plural wording.
			if (numToSpawn != 1){
				sender.sendMessage(""  + numToSpawn + " " + creatureType.getName() + "s have spawned in " + "Pit " + pitID);
			}
			else{
				sender.sendMessage("" + numToSpawn + " " + creatureType.getName() + " has spawned in " + "Pit " + pitID);
			}
		}
		else {
			// Reached both for "all" and for a numeric ID with no matching pit; the all flag tells
			// these apart.
			if (all){
				for (int i = 0; i < listOfPits.length; i++){
					if (listOfPits[i] != null){
						for (int spawnCount = 0; spawnCount < numToSpawn; spawnCount++){
							// Each pit gets numToSpawn creatures at its own spawn point and one
							// message of its own.
							listOfPits[i].spawnPoint.getWorld().spawnCreature(listOfPits[i].spawnPoint, creatureType);
						}
						int ID = listOfPits[i].pitID;
						if (numToSpawn != 1){
							sender.sendMessage((numToSpawn) + " " + creatureType.getName() + "s have spawned in "+ "Pit " + ID);
						}
						else{
							sender.sendMessage((numToSpawn) + " " + creatureType.getName() + " has spawned in "+ "Pit " + ID);
						}
					}
				}
			}	
			else
				sender.sendMessage(ChatColor.RED + "No pit of that ID exists.");
		}
	}
	
	public void fill(CommandSender sender, String[] args){
		if (args.length == 1 && (args[0].equals("all") || isNumber(args[0]))){
			if (args[0].equals("all")){
				for (int i = 0; i < listOfPits.length; i++){
					if (listOfPits[i] != null){
						listOfPits[i].fillPit();
						sender.sendMessage("Pit " + listOfPits[i].pitID + " has been filled.");
						// Clearing the slot frees this ID for the next createPit.
						listOfPits[i] = null;
						numOfPits--;
					}
				}
			}
			else {
				int pitToFill = Integer.parseInt(args[0]) - 1; // Minus one because pit IDs start at 1 and array indices at 0
				// Accepts exactly 0 <= pitToFill < listOfPits.length; "/pt-fill 3" checks slot 2,
				// while "/pt-fill 0" or a number past the array size is refused.
				if (listOfPits.length >= pitToFill + 1 && pitToFill + 1 > 0){
					if (listOfPits[pitToFill] != null){
						listOfPits[pitToFill].fillPit();
						sender.sendMessage("Pit " + listOfPits[pitToFill].pitID + " has been filled.");
						listOfPits[pitToFill] = null;
						numOfPits--;
					}
					else
						sender.sendMessage(ChatColor.RED + "No pit of that ID exists.");
				}
				else
					sender.sendMessage(ChatColor.RED + "No pit of that ID exists.");
			}
		}
		else
			sender.sendMessage(ChatColor.RED + "Usage: " + fillUsage);
	}
	
	/**
	 * Integer.parseInt rejects values outside the int range, so an amount such as 99999999999
	 * fails here and the usage line is shown.
	 */
	public boolean isNumber(String arg){
		try {
			Integer.parseInt(arg);
			return true;
		}
		catch (NumberFormatException e){
			return false;
		}
	}
}
