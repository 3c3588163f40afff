/*
 * Generates a puzzle at each of the five levels and checks it with code independent of the engine:
 * a full valid answer, givens that match it and have exactly one solution, a difficulty equal to
 * the empty count, and fewer givens at expert than at novice.
 */
package com.weltedor.jni;

import static org.junit.Assert.*;

import org.junit.Test;

public class CJNITest {

    @Test
    public void everyLevelGivesAValidUniquePuzzle() {
        CJNI engine = new CJNI();
        engine.createEngine();
        Runnable[] levels = {engine::genNovice, engine::genEasy, engine::genMedium,
                engine::genHard, engine::genExpert};
        int[] givenCounts = new int[levels.length];
        for (int level = 0; level < levels.length; level++) {
            levels[level].run();
            int[] answer = engine.getAnswer();
            int[] given = engine.getGiven();
            assertEquals(81, answer.length);
            assertEquals(81, given.length);
            assertTrue("answer is a valid grid", isValidGrid(answer));
            int empty = 0;
            for (int i = 0; i < 81; i++) {
                if (given[i] == 0) {
                    empty++;
                } else {
                    assertEquals("given matches answer at " + i, answer[i], given[i]);
                }
            }
            // The counter fills and clears cells in place, so it gets a copy.
            assertEquals("givens have one solution", 1, countSolutions(given.clone()));
            assertEquals("difficulty is the empty count", empty, engine.getDifficluty());
            givenCounts[level] = 81 - empty;
        }
        assertTrue("expert has fewer givens than novice", givenCounts[4] < givenCounts[0]);
        engine.deleteEngine();
    }

    private static boolean isValidGrid(int[] g) {
        for (int u = 0; u < 9; u++) {
            int row = 0, col = 0, box = 0;
            for (int k = 0; k < 9; k++) {
                row |= bit(g[u * 9 + k]);
                col |= bit(g[k * 9 + u]);
                // For unit u and position k this walks box u row by row: u = 4, k = 5 gives (3 +
                // 1) * 9 + 3 + 2 = 41, row 4, column 5, in the centre box.
                box |= bit(g[(u / 3 * 3 + k / 3) * 9 + u % 3 * 3 + k % 3]);
            }
            // 0x1FF has the nine low bits set, so each unit must hold all of 1 to 9; a 0 or
            // out-of-range value adds no bit and fails the check.
            if (row != 0x1FF || col != 0x1FF || box != 0x1FF) {
                return false;
            }
        }
        return true;
    }

    private static int bit(int v) {
        return v >= 1 && v <= 9 ? 1 << (v - 1) : 0;
    }

    /** Plain backtracking solution counter, stopping at 2. */
    private static int countSolutions(int[] g) {
        int cell = 0;
        while (cell < 81 && g[cell] != 0) {
            cell++;
        }
        if (cell == 81) {
            return 1;
        }
        int count = 0;
        // Stops trying digits once two solutions are found, since only uniqueness matters here.
        for (int v = 1; v <= 9 && count < 2; v++) {
            if (fits(g, cell, v)) {
                g[cell] = v;
                count += countSolutions(g);
                g[cell] = 0;
            }
        }
        return count;
    }

    private static boolean fits(int[] g, int cell, int v) {
        int r = cell / 9, c = cell % 9, br = r / 3 * 3, bc = c / 3 * 3;
        for (int k = 0; k < 9; k++) {
            if (g[r * 9 + k] == v || g[k * 9 + c] == v || g[(br + k / 3) * 9 + bc + k % 3] == v) {
                return false;
            }
        }
        return true;
    }
}
