/*
 * run swaps System.in and System.out for buffers, calls BigSphereCalculator.main, restores both
 * streams in finally even if main throws, and splits the captured output on any line break.
 * threeChoices feeds each menu choice through it and checks the prompts and results.
 */
package net.obmero.supertnt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The console tool: 1 volume of a sphere clipped to a 256-high slab, 2 reads a volume and does nothing, 3 times the ray outline. */
class BigSphereCalculatorTest {
    private static String[] run(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            // Auto-flush is on, so every println reaches the buffer before it is read.
            System.setOut(new PrintStream(buffer, true));
            BigSphereCalculator.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString().split("\\R");
    }

    @Test
    void threeChoices() {
        String menu = "Choice plz, 1 = volume calc, 2 = diameter calc, 3 = sphere generator";
        String[] volume = run("1 300");
        assertEquals(List.of(menu, "Diameter plz"), List.of(volume).subList(0, 2));
        // Strips a leading word and colon and a trailing " Blocks" before parsing each result
        // line.
        double[] sphereCapVolume = Arrays.stream(volume, 2, volume.length).mapToDouble(l -> Double.parseDouble(l.replaceAll("^\\w+: | Blocks$", ""))).toArray();
        // The first value is 4/3·π·150³ for diameter 300; each value may be off by up to 0.1.
        assertArrayEquals(new double[] {14137166.9, 216929.1, 13703308.8}, sphereCapVolume, 0.1);
        assertEquals(List.of(menu, "Volume plz"), List.of(run("2 1000")));
        String[] outline = run("3 1000");
        assertEquals(List.of(3, "Radius plz"), List.of(outline.length, outline[1]));
        // Only the form of the timing line is checked, not its numbers.
        assertTrue(outline[2].matches("\\d+microseconds, \\d+ms"), outline[2]);
    }
}
