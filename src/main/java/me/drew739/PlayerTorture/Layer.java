package me.drew739.PlayerTorture;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Layer
{
	public int width;
	public int length;
	public int height;
	
	/**
	 * Shared by every Layer, so refreshTarget must run before the first Layer is built, or line 28
	 * has no player to read.
	 */
	private static Player target;
	private static Location digLocation;
	private static int layerNumber;
	
	public Layer(int length, int width, int height)
	{
		layerNumber++;
		
		// Stored minus one so the loops below run 0..size inclusive, e.g. width 5 gives k = 0..4.
		this.width = width - 1;
		this.length = length - 1;
		this.height = height - 1;
		
		// Only the first layer after refreshTarget places the start; later layers carry on from
		// wherever the previous dig left digLocation.
		if(layerNumber == 1)
		{
			digLocation = new Location(target.getWorld(), target.getLocation().getX() + width/2, target.getLocation().getY() - 1, target.getLocation().getZ() + length/2);
		}
	}
	
	public static void refreshTarget(Player newTarget)
	{
		target = newTarget;
		layerNumber = 0;
	}
	
	public void dig()
	{		
		for(int i = 0, j, k; i <= height; i++) //each loop of this for loop # of times correlates to how many layers long the dig is.  one layer is one block high
		{
			for(j = 0; j <= length; j++) //length
			{
				for(k = 0; k <= width; k++) //width
				{
					// layerNumber is read at dig time, so it counts all Layers built since
					// refreshTarget, not this layer's own position.
					if(i == height && k != width && j != length && j != 0 && k != 0 && layerNumber > 1) //end (bottom) of pit
					{
						changeBlock(digLocation,49);
					}
					else if(i == 0 && k != width && j != length && j != 0 && k != 0 && layerNumber > 1) //beginning (top) of pit
					{
						changeBlock(digLocation,49);
					}
					else if(k == width || k == 0 || j == length || j == 0) //outside of pit
					{
						changeBlock(digLocation,49);
					}
					else
					{
						deleteBlock(digLocation);
					}
					
					// Runs after the fill above, so these 3x3 top cells always end as air.
					if(i == 0 && k == 1 && j == 1 && layerNumber > 1) //beginning stairs of dig layer
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 1 && j == 2 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 1 && j == 3 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 2 && j == 1 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 2 && j == 2 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 2 && j == 3 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 3 && j == 1 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 3 && j == 2 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					else if(i == 0 && k == 3 && j == 3 && layerNumber > 1)
					{
						deleteBlock(digLocation);
					}
					
					digLocation.setX(digLocation.getX() - 1); //change the X-value of var digLocation.  this fires through the loop "width" + 1 times
				}
				
				digLocation.setX(digLocation.getX() + width + 1); //reset the X location to whatever it was before the loop above.  pretty much moves locator back to side and prepares digger to move down the wall
				
				digLocation.setZ(digLocation.getZ() - 1); //move on to the next row
			}
			
			digLocation.setZ(digLocation.getZ() + length + 1); //reset the Z location to whatever it was before the last loop above.  pretty much moves locator back to side and prepares it to move down the next layer of the pit
			
			// After a full dig, Y sits height+1 lower, where the next layer begins.
			digLocation.setY(digLocation.getY() - 1); //change Y level.  move down one level to dig the next layer
		}
	}
	
	public void deleteBlock(Location delLocation)
	{
		Block blockToDelete = delLocation.getBlock();
		blockToDelete.setTypeId(0);
	}
	
	public void changeBlock(Location blockLocation, int blockID)
	{
		Block blockToChange = blockLocation.getBlock();
		blockToChange.setTypeId(blockID);
	}
}
