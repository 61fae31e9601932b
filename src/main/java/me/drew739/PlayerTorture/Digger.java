/*
 * Carves a two-part pit into the world from a given Location, and can later pack the same space
 * solid. dig walks block by block toward negative x, z and y. It first builds an upper shaft whose
 * outer ring becomes type 49 and whose inside is cleared. It then builds a larger chamber below,
 * walled on all six faces, with a 3x3 gap in its ceiling under the shaft. fill walks the same two
 * boxes and sets every block to type 3, and both methods move the Location passed in rather than a
 * copy of it.
 */
package me.drew739.PlayerTorture;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class Digger {
	/**
	 * Sizes are read once from Pit.pitDimensions when the class loads; each loop runs from 0 to
	 * the size inclusive, so a width of 4 spans 5 blocks.
	 */
	public static final int width1 = Pit.pitDimensions[0];
	public static final int length1 = Pit.pitDimensions[1];
	public static final int height1 = Pit.pitDimensions[2];
	public static final int width2 = Pit.pitDimensions[3];
	public static final int length2 = Pit.pitDimensions[4];
	public static final int height2 = Pit.pitDimensions[5];

	
	public static void dig(Location digLocation){
		for (int yIndex = 0; yIndex <= height1; yIndex++){
			for (int zIndex = 0; zIndex <= length1; zIndex++){
				for (int xIndex = 0; xIndex <= width1; xIndex++){
					// With width1 and length1 at 4, each 5x5 shaft layer gets a one-block ring and
					// a 3x3 open interior.
					if (xIndex == width1 || xIndex == 0 || zIndex == length1 || zIndex == 0){
						changeBlock(digLocation, 49);
					}
					else{
						deleteBlock(digLocation);
					}
					// Stepping x back once per block and then adding width1 + 1 after the row
					// returns x to the row's start; z and y are reset the same way.
					digLocation.setX(digLocation.getX() - 1);
				}
				digLocation.setX(digLocation.getX() + width1 + 1);
				digLocation.setZ(digLocation.getZ() - 1);
			}
			digLocation.setZ(digLocation.getZ() + length1 + 1);
			digLocation.setY(digLocation.getY() - 1);
		}
		for (int yIndex = 0; yIndex <= height2; yIndex++){
			for (int zIndex = 0; zIndex <= length2; zIndex++){
				for (int xIndex = 0; xIndex <= width2; xIndex++){
					// yIndex 0 is the chamber's ceiling, directly under the shaft's lowest layer,
					// and yIndex height2 is its floor.
					if (xIndex == width2 || xIndex == 0 || zIndex == length2 || zIndex == 0 || yIndex == height2 || yIndex == 0){
						changeBlock(digLocation, 49);
						//Open a hole in the chamber's ceiling below the upper shaft
						if ((yIndex == 0 && xIndex == 1 && zIndex == 1) || (yIndex == 0 && xIndex == 1 && zIndex == 2) ||  (yIndex == 0 && xIndex == 1 && zIndex == 3) ||
						    (yIndex == 0 && xIndex == 2 && zIndex == 1) || (yIndex == 0 && xIndex == 2 && zIndex == 2) ||  (yIndex == 0 && xIndex == 2 && zIndex == 3) ||
						    (yIndex == 0 && xIndex == 3 && zIndex == 1) || (yIndex == 0 && xIndex == 3 && zIndex == 2) ||  (yIndex == 0 && xIndex == 3 && zIndex == 3))
								deleteBlock(digLocation);
					}
					else{
						deleteBlock(digLocation);
					}
					digLocation.setX(digLocation.getX() - 1);
				}
				digLocation.setX(digLocation.getX() + width2 + 1);
				digLocation.setZ(digLocation.getZ() - 1);
			}
			digLocation.setZ(digLocation.getZ() + length2 + 1);
			digLocation.setY(digLocation.getY() - 1);
		}
		// Both phases lowered y by height1 + 1 and height2 + 1 layers, so adding height1 + height2
		// + 2 puts the location back where dig started.
		digLocation.setY(digLocation.getY() + height2 + height1 + 2);
	}
	
	public static void fill(Location digLocation){
		for (int yIndex = 0; yIndex <= height1; yIndex++){
			for (int zIndex = 0; zIndex <= length1; zIndex++){
				for (int xIndex = 0; xIndex <= width1; xIndex++){
					changeBlock(digLocation, 3);
					digLocation.setX(digLocation.getX() - 1);
				}
				digLocation.setX(digLocation.getX() + width1 + 1);
				digLocation.setZ(digLocation.getZ() - 1);
			}
			digLocation.setZ(digLocation.getZ() + length1 + 1);
			digLocation.setY(digLocation.getY() - 1);
		}
		for (int yIndex = 0; yIndex <= height2; yIndex++){
			for (int zIndex = 0; zIndex <= length2; zIndex++){
				for (int xIndex = 0; xIndex <= width2; xIndex++){
					changeBlock(digLocation, 3);
					digLocation.setX(digLocation.getX() - 1);
				}
				digLocation.setX(digLocation.getX() + width2 + 1);
				digLocation.setZ(digLocation.getZ() - 1);
			}
			digLocation.setZ(digLocation.getZ() + length2 + 1);
			digLocation.setY(digLocation.getY() - 1);
		}
	}
	
	public static void deleteBlock(Location delLocation){
		Block blockToDelete = delLocation.getBlock();
		blockToDelete.setTypeId(0);
	}
	
	public static void changeBlock(Location blockLocation, int blockID){
		Block blockToChange = blockLocation.getBlock();
		blockToChange.setTypeId(blockID);
	}
}
