/*
 * Wraps a native puzzle engine created in the constructor and freed by releaseEngine. Each of the
 * five generate methods runs only while ready is set. It asks the engine for a puzzle at one
 * level, copies the flat solution and clue arrays into answerGrid and givenGrid, and stores the
 * difficulty the engine reports. The five methods differ only in which engine call they make.
 */
package app.sudoku;

import com.weltedor.jni.CJNI;

import java.util.Random;

public class PuzzleGenerator
{
	public CJNI engine = null;
	boolean ready = true;
	int size = 9;
	
	public IntGrid scratch = new IntGrid();
	public int givenGrid[][] = new int[9][9];
	public int answerGrid[][] = new int[9][9];
	
	public BoolGrid notesA = new BoolGrid();
	public BoolGrid notesB = new BoolGrid();
	public BoolGrid notesC = new BoolGrid();
	public int boxSize = 3;
	public int gridSize = 9;
	public int boxCounts[] = new int[9];
	public boolean solved = false;
	/**
	 * boxOf[r][c] is the 3x3 box number 0–8, counted left to right then top to bottom; e.g.
	 * boxOf[4][7] is 5.
	 */
	public int boxOf[][] = new int[][]{{0,0,0,1,1,1,2,2,2}, {0,0,0,1,1,1,2,2,2}, {0,0,0,1,1,1,2,2,2}, {3,3,3,4,4,4,5,5,5}, {3,3,3,4,4,4,5,5,5}, {3,3,3,4,4,4,5,5,5},{6,6,6,7,7,7,8,8,8}, {6,6,6,7,7,7,8,8,8}, {6,6,6,7,7,7,8,8,8}};
	
	public int difficulty = 0;
	
	Random random = new Random();
	
	public PuzzleGenerator()
	{
		engine = new CJNI();
		engine.createEngine();
	}
	
	public void releaseEngine()
	{
		engine.deleteEngine();
	}
	
	public void generateEasy()
	{		
		if(ready)
		{
			engine.genEasy();
			 
			int[] answer = engine.getAnswer();
			int[] given = engine.getGiven();
			
			for(int i = 0; i < size; i++)
			{
				for(int j = 0; j < size; j++)
				{
					// The flat arrays are read at j*9 + i, so i steps fastest: index 12 = 1*9 + 3
					// lands in grid[3][1].
					int idx = j * 9 + i;
					
					answerGrid[i][j] = answer[idx]; 
					givenGrid[i][j] = given[idx];
				}
			}
			
			// Read back from the engine after generation rather than set from the level requested.
			difficulty = engine.getDifficluty();
		}
	}
	
	/**
	 * Same copy as generateEasy, after the engine's expert-level generation.
	 */
	public void generateExpert()
	{
		if(ready)
		{
			engine.genExpert();
			 
			int[] answer = engine.getAnswer();
			int[] given = engine.getGiven();
			
			for(int i = 0; i < size; i++)
			{
				for(int j = 0; j < size; j++)
				{
					int idx = j * 9 + i;
					
					answerGrid[i][j] = answer[idx]; 
					givenGrid[i][j] = given[idx];
				}
			}
			
			difficulty = engine.getDifficluty();
		}
	}
	
	/**
	 * Same copy as generateEasy, after the engine's hard-level generation.
	 */
	public void generateHard()
	{
		if(ready)
		{
			engine.genHard();
			 
			int[] answer = engine.getAnswer();
			int[] given = engine.getGiven();
			
			for(int i = 0; i < size; i++)
			{
				for(int j = 0; j < size; j++)
				{
					int idx = j * 9 + i;
					
					answerGrid[i][j] = answer[idx]; 
					givenGrid[i][j] = given[idx];
				}
			}
			
			difficulty = engine.getDifficluty();
		}
	}
	
	/**
	 * Same copy as generateEasy, after the engine's medium-level generation.
	 */
	public void generateMedium()
	{
		if(ready)
		{
			engine.genMedium();
			 
			int[] answer = engine.getAnswer();
			int[] given = engine.getGiven();
			
			for(int i = 0; i < size; i++)
			{
				for(int j = 0; j < size; j++)
				{
					int idx = j * 9 + i;
					
					answerGrid[i][j] = answer[idx]; 
					givenGrid[i][j] = given[idx];
				}
			}
			
			difficulty = engine.getDifficluty();
		}
	}
	
	/**
	 * Same copy as generateEasy, after the engine's novice-level generation.
	 */
	public void generateNovice()
	{
		if(ready)
		{
			engine.genNovice();
			 
			int[] answer = engine.getAnswer();
			int[] given = engine.getGiven();
			
			for(int i = 0; i < size; i++)
			{
				for(int j = 0; j < size; j++)
				{
					int idx = j * 9 + i;
					
					answerGrid[i][j] = answer[idx]; 
					givenGrid[i][j] = given[idx];
				}
			}
			
			difficulty = engine.getDifficluty();
		}
	}
}
