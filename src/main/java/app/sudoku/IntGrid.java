/*
 * A nine-by-nine integer grid kept in a package-visible array.
 */
package app.sudoku;

public class IntGrid
{
	int cells[][] = new int[9][9];
}
