/*
 * A nine-by-nine grid of boolean flags held in one public array.
 */
package app.sudoku;

public class BoolGrid
{
	public boolean cells[][] = new boolean[9][9];
}
