package com.weltedor.jni;

import java.util.Random;

/**
 * The project's own sudoku puzzle engine, written in plain Java. It keeps the
 * interface of the former native engine: generate a puzzle at a level, then
 * read the answer, the givens and the difficulty. Grids are 81 ints, row by
 * row (index row * 9 + column), with 0 for an empty cell.
 */
public class CJNI {
    private static final int[] DIGITS = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    private Random random;
    private int[] answer = new int[81];
    private int[] given = new int[81];
    private int difficulty;

    // Bitmasks of the digits used in each row, column and box (bit d-1 for digit d).
    private final int[] rows = new int[9];
    private final int[] cols = new int[9];
    private final int[] boxes = new int[9];

    /** Prepares the engine; call before generating. */
    public void createEngine() {
        // shuffled draws from random, so generating before this call or after deleteEngine throws.
        random = new Random();
    }

    /** Releases the engine's state. */
    public void deleteEngine() {
        random = null;
    }

    public void genNovice() {
        // Removal may stop above the target when no more cells can go, so givens are never fewer
        // than 45.
        generate(45);
    }

    public void genEasy() {
        generate(38);
    }

    public void genMedium() {
        generate(32);
    }

    public void genHard() {
        generate(28);
    }

    /** Empties every cell that can go while the solution stays unique. */
    public void genExpert() {
        // 0 givens is never reached, so each of the 81 cells gets its removal check.
        generate(0);
    }

    /** The solution of the last puzzle, 81 values row by row. */
    public int[] getAnswer() {
        // A copy, so a caller's changes never reach the engine.
        return answer.clone();
    }

    /** The givens of the last puzzle, 81 values row by row, 0 for empty. */
    public int[] getGiven() {
        return given.clone();
    }

    /** The number of empty cells in the last puzzle; higher means harder. */
    public int getDifficluty() {
        return difficulty;
    }

    /**
     * Fills a random answer, then empties cells in random order, skipping any
     * whose removal would allow a second solution, until only targetGivens remain
     * or every cell has been tried once.
     */
    private void generate(int targetGivens) {
        int[] grid = new int[81];
        // An empty grid clears every mask; limit 1 with shuffled digits then fills a random
        // complete answer.
        load(grid);
        search(grid, 1, true);
        answer = grid;
        // A separate copy, so emptying cells below leaves answer whole.
        given = grid.clone();

        int[] order = shuffled(81);
        int givens = 81;
        for (int i = 0; i < 81 && givens > targetGivens; i++) {
            int cell = order[i];
            int value = given[cell];
            given[cell] = 0;
            if (countSolutions(given) == 1) {
                givens--;
            } else {
                given[cell] = value;
            }
        }
        difficulty = 81 - givens;
    }

    /** Counts the solutions of a grid, stopping at 2. */
    private int countSolutions(int[] grid) {
        // search writes into its grid, so the givens are tested on a copy.
        int[] work = grid.clone();
        // The masks are shared fields and must match this copy before search reads them.
        load(work);
        return search(work, 2, false);
    }

    /** Sets the row, column and box masks from the filled cells of a grid. */
    private void load(int[] grid) {
        for (int i = 0; i < 9; i++) {
            rows[i] = 0;
            cols[i] = 0;
            boxes[i] = 0;
        }
        for (int i = 0; i < 81; i++) {
            if (grid[i] != 0) {
                toggle(i, 1 << (grid[i] - 1));
            }
        }
    }

    private void toggle(int cell, int bit) {
        rows[cell / 9] ^= bit;
        cols[cell % 9] ^= bit;
        // Band times 3 plus stack: cell 40 (row 4, column 4) gives 1 * 3 + 1 = box 4.
        boxes[cell / 27 * 3 + cell % 9 / 3] ^= bit;
    }

    /**
     * Backtracking search that always branches on the empty cell with the fewest
     * candidates. Returns the number of solutions found, at most limit; when the
     * limit is reached the grid is left holding the last solution found.
     */
    private int search(int[] grid, int limit, boolean shuffle) {
        int best = -1;
        int bestMask = 0;
        int bestCount = 10;
        // 10 lets any empty cell win; a cell with one or no candidate ends the scan early.
        for (int i = 0; i < 81 && bestCount > 1; i++) {
            if (grid[i] == 0) {
                int mask = ~(rows[i / 9] | cols[i % 9] | boxes[i / 27 * 3 + i % 9 / 3]) & 0x1FF;
                int count = Integer.bitCount(mask);
                if (count < bestCount) {
                    best = i;
                    bestMask = mask;
                    bestCount = count;
                }
            }
        }
        // The grid is full, counting as one solution; a cell with no candidate returns 0 below
        // instead.
        if (best < 0) {
            return 1;
        }
        int found = 0;
        for (int d : shuffle ? shuffledDigits() : DIGITS) {
            int bit = 1 << (d - 1);
            if ((bestMask & bit) != 0) {
                grid[best] = d;
                toggle(best, bit);
                // Passing the remaining limit keeps the total across branches from passing limit.
                found += search(grid, limit - found, shuffle);
                if (found >= limit) {
                    return found;
                }
                toggle(best, bit);
                grid[best] = 0;
            }
        }
        return found;
    }

    private int[] shuffledDigits() {
        int[] digits = shuffled(9);
        for (int i = 0; i < 9; i++) {
            digits[i]++;
        }
        return digits;
    }

    /** A random permutation of 0..n-1. */
    private int[] shuffled(int n) {
        int[] a = new int[n];
        for (int i = 0; i < n; i++) {
            a[i] = i;
        }
        for (int i = n - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
        return a;
    }
}
