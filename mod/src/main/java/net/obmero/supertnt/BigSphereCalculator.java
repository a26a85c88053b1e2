/*
 * Computes sphere figures from console input: either the volume of a sphere with its top and
 * bottom trimmed at 128 from the centre, or lists of integer points near a sphere's surface. main
 * reads a menu choice, then either evaluates closed-form formulas or runs two walks that fill
 * posses. Each walk covers one octant and passes every accepted point to a symmetry helper. That
 * helper appends all of the point's sign and axis permutations to the shared list, so one found
 * point yields 24 entries.
 */
package net.obmero.supertnt;

import java.util.ArrayList;
import java.util.Scanner;

public class BigSphereCalculator {

    /**
     * Appends the 6 points at distance x along each axis in both directions, such as (4,0,0) and
     * (-4,0,0) for x = 4; passing 0 adds six copies of the origin.
     */
    static void sixfold(int x, ArrayList<BlockPos> list) {
        list.add(new BlockPos(x, 0, 0));
        list.add(new BlockPos(-1 * x, 0, 0));
        list.add(new BlockPos(0, x, 0));
        list.add(new BlockPos(0, -1 * x, 0));
		list.add(new BlockPos(0, 0, x));
        list.add(new BlockPos(0, 0, -1 * x));
    }

    /**
     * Appends 24 points with one zero coordinate and x and y in the other two: 3 zero axes times 2
     * orders times 4 sign pairs. If x equals y, or either is 0, some entries repeat, because the
     * list is never deduplicated.
     */
    static void twoaxisoffset(int x, int y, ArrayList<BlockPos> list) {
        list.add(new BlockPos(x, y, 0));
        list.add(new BlockPos(-1 * x, y, 0));
        list.add(new BlockPos(y, x, 0));
        list.add(new BlockPos(y, -1 * x, 0));

        list.add(new BlockPos(y, 0, x));
        list.add(new BlockPos(y, 0, -1 * x));
        list.add(new BlockPos(x, 0, y));
        list.add(new BlockPos(-1 * x, 0, y));

        list.add(new BlockPos(0, x, y));
        list.add(new BlockPos(0, -1 * x, y));
        list.add(new BlockPos(0, y, x));
        list.add(new BlockPos(0, y, -1 * x));

        list.add(new BlockPos(x, -1 * y, 0));
        list.add(new BlockPos(-1 * x, -1 * y, 0));
        list.add(new BlockPos(-1 * y, x, 0));
        list.add(new BlockPos(-1 * y, -1 * x, 0));

        list.add(new BlockPos(-1 * y, 0, x));
        list.add(new BlockPos(-1 * y, 0, -1 * x));
        list.add(new BlockPos(x, 0, -1 * y));
        list.add(new BlockPos(-1 * x, 0, -1 * y));

        list.add(new BlockPos(0, x, -1 * y));
        list.add(new BlockPos(0, -1 * x, -1 * y));
        list.add(new BlockPos(0, -1 * y, x));
        list.add(new BlockPos(0, -1 * y, -1 * x));
    }

    /**
     * Appends 24 points with x on one axis and y on both others, giving 3 positions for x times 8
     * sign choices. This covers points such as (4,3,3), where two coordinates are equal.
     */
    static void threeaxisdiagonaloffset(int x, int y, ArrayList<BlockPos> list) {
        list.add(new BlockPos(x, y, y));
        list.add(new BlockPos(-1 * x, y, y));
        list.add(new BlockPos(x, y, -1 * y));
        list.add(new BlockPos(-1 * x, y, -1 * y));
        list.add(new BlockPos(x, -1 * y, y));
        list.add(new BlockPos(-1 * x, -1 * y, y));
        list.add(new BlockPos(x, -1 * y, -1 * y));
        list.add(new BlockPos(-1 * x, -1 * y, -1 * y));
        list.add(new BlockPos(y, x, y));
        list.add(new BlockPos(y, -1 * x, y));
        list.add(new BlockPos(y, x, -1 * y));
        list.add(new BlockPos(y, -1 * x, -1 * y));
        list.add(new BlockPos(-1 * y, x, y));
        list.add(new BlockPos(-1 * y, -1 * x, y));
        list.add(new BlockPos(-1 * y, x, -1 * y));
        list.add(new BlockPos(-1 * y, -1 * x, -1 * y));
        list.add(new BlockPos(y, y, x));
        list.add(new BlockPos(y, y, -1 * x));
        list.add(new BlockPos(y, -1 * y, -1 * x));
        list.add(new BlockPos(y, -1 * y, x));
        list.add(new BlockPos(-1 * y, y, -1 * x));
        list.add(new BlockPos(-1 * y, y, x));
        list.add(new BlockPos(-1 * y, -1 * y, -1 * x));
        list.add(new BlockPos(-1 * y, -1 * y, x));
    }

    /**
     * Appends every ordering and sign of (x, y, z), 6 permutations times 8 signs, so 48 entries;
     * equal or zero inputs produce repeats.
     */
    static void threeaxisoffset(int x, int y, int z, ArrayList<BlockPos> list) {
        list.add(new BlockPos(x, y, z));
        list.add(new BlockPos(x, y, -1 * z));
        list.add(new BlockPos(x, -1 * y, z));
        list.add(new BlockPos(x, -1 * y, -1 * z));
        list.add(new BlockPos(-1 * x, y, z));
        list.add(new BlockPos(-1 * x, y, -1 * z));
        list.add(new BlockPos(-1 * x, -1 * y, z));
        list.add(new BlockPos(-1 * x, -1 * y, -1 * z));
        list.add(new BlockPos(y, x, z));
        list.add(new BlockPos(y, x, -1 * z));
        list.add(new BlockPos(y, -1 * x, z));
        list.add(new BlockPos(y, -1 * x, -1 * z));
        list.add(new BlockPos(-1 * y, x, z));
        list.add(new BlockPos(-1 * y, x, -1 * z));
        list.add(new BlockPos(-1 * y, -1 * x, z));
        list.add(new BlockPos(-1 * y, -1 * x, -1 * z));
        list.add(new BlockPos(x, z, y));
        list.add(new BlockPos(x, z, -1 * y));
        list.add(new BlockPos(x, -1 * z, y));
        list.add(new BlockPos(x, -1 * z, -1 * y));
        list.add(new BlockPos(-1 * x, z, y));
        list.add(new BlockPos(-1 * x, z, -1 * y));
        list.add(new BlockPos(-1 * x, -1 * z, y));
        list.add(new BlockPos(-1 * x, -1 * z, -1 * y));
        list.add(new BlockPos(y, z, x));
        list.add(new BlockPos(y, z, -1 * x));
        list.add(new BlockPos(y, -1 * z, x));
        list.add(new BlockPos(y, -1 * z, -1 * x));
        list.add(new BlockPos(-1 * y, z, x));
        list.add(new BlockPos(-1 * y, z, -1 * x));
        list.add(new BlockPos(-1 * y, -1 * z, x));
        list.add(new BlockPos(-1 * y, -1 * z, -1 * x));
        list.add(new BlockPos(z, x, y));
        list.add(new BlockPos(z, x, -1 * y));
        list.add(new BlockPos(z, -1 * x, y));
        list.add(new BlockPos(z, -1 * x, -1 * y));
        list.add(new BlockPos(-1 * z, x, y));
        list.add(new BlockPos(-1 * z, x, -1 * y));
        list.add(new BlockPos(-1 * z, -1 * x, y));
        list.add(new BlockPos(-1 * z, -1 * x, -1 * y));
        list.add(new BlockPos(z, y, x));
        list.add(new BlockPos(z, y, -1 * x));
        list.add(new BlockPos(z, -1 * y, x));
        list.add(new BlockPos(z, -1 * y, -1 * x));
        list.add(new BlockPos(-1 * z, y, x));
        list.add(new BlockPos(-1 * z, y, -1 * x));
        list.add(new BlockPos(-1 * z, -1 * y, x));
        list.add(new BlockPos(-1 * z, -1 * y, -1 * x));
    }

    /**
     * A choice of 1 runs the volume formulas and 2 only reads a volume; any other value, not just
     * 3, runs the sphere generator.
     */
    public static void main(String[] args) {
        Scanner scanner = new Scanner(System.in);
        int distsq= 0;
        int distsq2 = 0;
        int distsq3 = 0;
        ArrayList<BlockPos> posses = new ArrayList<BlockPos>();
        BlockPos b = new BlockPos();
        System.out.println("Choice plz, 1 = volume calc, 2 = diameter calc, 3 = sphere generator");
        int choice = scanner.nextInt();
        if(choice == 1) {
            double volume = 0;
            System.out.println("Diameter plz");
            double diameter = scanner.nextDouble();
            double radius = diameter / 2;
            // The cap height is how far the radius reaches beyond 128, so the result is the sphere
            // with the parts above +128 and below -128 removed. A diameter of 300 gives radius 150
            // and height 22.
            double height = radius-128;
            double sphere = Math.PI * radius * radius * radius * 4 / 3;
            System.out.println("Sphere: " + sphere + " Blocks");
            // This is the spherical cap volume pi h^2 (r - h/3) multiplied out; for r = 150 and h
            // = 22 it is about 216,929.
            double cap = (Math.PI * radius * (height) * (height) - (height) * (height) * (height) * Math.PI / 3);
            System.out.println("Cap: " + cap + " Blocks");
            // Both caps are removed: for diameter 300, 14,137,167 - 2 x 216,929 is about
            // 13,703,309.
            volume = sphere - 2 * cap;
            System.out.println("Volume: " + volume + " Blocks");
        } else if(choice == 2) {
            System.out.println("Volume plz");
            double volume = scanner.nextDouble();
        } else {
            System.out.println("Radius plz");
            int rad = scanner.nextInt();
            long starttime = System.nanoTime();
            // x starts one below the radius so that the first point lies inside the sphere; z
            // starts at 1 because sixfold already supplied the z = 0 points.
            int x = rad-1;
            int z = 1;
            int y = 0;
            int radsq = rad * rad;
            sixfold(x, posses);
            // Walks one eighth of the circle in the y = 0 plane: z rises each step, x falls by at
            // most one, and the loop stops once z passes x. For rad = 5, x = 4 adds (4,1), (4,2)
            // and (4,3). At z = 3 the next z would give 32 > 25 while x - 1 gives 18 <= 25, so x
            // drops to 3 and (3,3) is added. Then z = 4 exceeds x and the loop ends.
            for (; x >= z; z++) {
                distsq = x * x + y * y + z * z;
                distsq2 = (x-1) * (x-1) + y * y + z * z;
                distsq3 = x * x + y * y + (z + 1) * (z + 1);
                if (distsq <= radsq)
                    twoaxisoffset(x, z, posses);
                // x steps inward only when the next z would leave the sphere while one step in
                // from x stays inside; otherwise the next z is tried at the same x.
                if(distsq3 > radsq && distsq2 <= radsq)
                {
                    x--;
                    twoaxisoffset(x, z, posses);
                }
            }
            // A second pass over the y = z diagonal plane. y steps with z and is used only in the
            // distance, as threeaxisdiagonaloffset places z on two axes.
            x = rad-1;
            z = 1;
            y = 1;
            for (; x >= z; z++, y++) {
                distsq = x * x + y * y + z * z;
                distsq2 = (x-1) * (x-1) + y * y + z * z;
                // The outward test moves diagonally, to (x, z+1, z+1), because the diagonal helper
                // copies z onto both remaining axes.
                distsq3 = x * x + (y + 1) * (y + 1) + (z + 1) * (z + 1);
                if (distsq <= radsq)
                    threeaxisdiagonaloffset(x, z, posses);
                if(distsq3 > radsq && distsq2 <= radsq)
                {
                    x--;
                    threeaxisdiagonaloffset(x, z, posses);
                }
            }
            long totaltime = System.nanoTime() - starttime;
            // Integer division truncates both figures, so a run of 999 microseconds prints as 0
            // ms.
            System.out.println(totaltime / 1000 + "microseconds, " + totaltime / 1000000 + "ms");
        }

    }
}
