/*
 * Classifies block offsets, and whole 16-block sections, against explosion and effect shapes
 * measured from an explosion centre. The int point tests return 0 for outside, 1 for the outer
 * band and 2 for the inner part. The hollow variants instead return 0 to 4, from outside inward.
 * secInRange and secInRangeEffect work out the farthest and nearest block offsets of a section and
 * pass them to these point tests, and the chunk helpers call secInRange with vertical offsets
 * taken from the height limits. All methods are static and share no state.
 */
package net.obmero.supertnt.explosion;

public class ShapeCalculator {

    // Returns 0 if the section is out of range, 1 if it is partly in range and 2 if its farthest block is inside the inner edge.
    public static int secInRange(int dcx, int dcy, int dcz, int xinsec, int yinsec, int zinsec,
                                 int radx, int rady, int edge, Explosion.Shape shape) {
        // Offset of the section block farthest from the centre on each axis, with dcx in sections
        // and xinsec the centre's position inside its own section. Example: dcx=1, xinsec=3 gives
        // 16+15-3=28; dcx=-1 gives -16-3=-19; dcx=0 gives max(3,12)=12.
        int dx = dcx == 0 ? Math.max(xinsec, 15 - xinsec) : (dcx>0 ? (dcx<<4) + 15 - xinsec : (dcx<<4) - xinsec);
        int dy = dcy == 0 ? Math.max(yinsec, 15 - yinsec) : (dcy>0 ? (dcy<<4) + 15 - yinsec : (dcy<<4) - yinsec);
        int dz = dcz == 0 ? Math.max(zinsec, 15 - zinsec) : (dcz>0 ? (dcz<<4) + 15 - zinsec : (dcz<<4) - zinsec);
        int farinrange = isInRange(dx, dy, dz, radx, rady, edge, shape);
        // If even the farthest block lies in the inner part, the section is reported as 2 and the
        // near corner is never tested.
        if(farinrange>1) {
            return  2;
        }
        // Offset of the nearest block, which is 0 on an axis where the section holds the centre.
        // Example: dcx=1, xinsec=3 gives 13; dcx=-1 gives -16+15-3=-4.
        dx = dcx == 0 ? 0 : (dcx>0 ? (dcx<<4) - xinsec : (dcx<<4) + 15 - xinsec);
        dy = dcy == 0 ? 0 : (dcy>0 ? (dcy<<4) - yinsec : (dcy<<4) + 15 - yinsec);
        dz = dcz == 0 ? 0 : (dcz>0 ? (dcz<<4) - zinsec : (dcz<<4) + 15 - zinsec);
        int closeinrange = isInRange(dx, dy, dz, radx, rady, edge,shape);
        // If even the nearest block lies outside, no block of the section can be reached on these
        // axis-wise extremes, so the result is 0.
        if(closeinrange<1) {
            return 0;
        }
        return 1;
    }

    /**
     * Same corner logic as secInRange, but against effect shapes. Because the check is
     * farinrange>1, hollow codes 3 and 4 at the far corner also yield 2.
     */
    public static int secInRangeEffect(int dcx, int dcy, int dcz, int xinsec, int yinsec, int zinsec,
                                 int minradx, int minrady, int radx, int rady, int edge, ExplosionEffect.EffectShape shape) {
        int dx = dcx == 0 ? Math.max(xinsec, 15 - xinsec) : (dcx>0 ? (dcx<<4) + 15 - xinsec : (dcx<<4) - xinsec);
        int dy = dcy == 0 ? Math.max(yinsec, 15 - yinsec) : (dcy>0 ? (dcy<<4) + 15 - yinsec : (dcy<<4) - yinsec);
        int dz = dcz == 0 ? Math.max(zinsec, 15 - zinsec) : (dcz>0 ? (dcz<<4) + 15 - zinsec : (dcz<<4) - zinsec);
        int farinrange = isInRangeEffect(dx, dy, dz, minradx, minrady, radx, rady, edge, shape);
        if(farinrange>1) {
            return 2;
        }
        dx = dcx == 0 ? 0 : (dcx>0 ? (dcx<<4) - xinsec : (dcx<<4) + 15 - xinsec);
        dy = dcy == 0 ? 0 : (dcy>0 ? (dcy<<4) - yinsec : (dcy<<4) + 15 - yinsec);
        dz = dcz == 0 ? 0 : (dcz>0 ? (dcz<<4) - zinsec : (dcz<<4) + 15 - zinsec);
        int closeinrange = isInRangeEffect(dx, dy, dz, minradx, minrady, radx, rady, edge,shape);
        if(closeinrange<1) {
            return 0;
        }
        return 1;
    }

    /**
     * Squared distance in a form that each range test compares against radx squared.
     */
    public static long distanceSq(long dx, long dy, long dz, int radx, int rady, Explosion.Shape shape) {
        switch (shape) {
            case SPHERE:
                return dx*dx+dy*dy+dz*dz;
            case CUBOID:
                // Cuboid uses the largest quarter-square per axis. Example: (6,2,0) gives
                // max(9,1,0)=9, and integer division truncates, so 3*3/4 gives 2.
                return Math.max(dx*dx/4, Math.max(dy*dy/4, dz*dz/4));
            case CYLINDER:
                return dx*dx+dz*dz;
            case ELLIPSOID:
                // The y term is stretched by radx/rady twice, evaluated left to right in integer
                // steps. Example: radx=10, rady=5, dy=3 gives 9*10/5*10/5=36, the same as dy=6 on
                // a sphere.
                return dx*dx+dy*dy*radx/rady*radx/rady+dz*dz;
            case SPINNINGTOP:
            default:
                // The spinning top has no distance here, because its range test, isInRangeEnd,
                // uses its own formula.
                return 0;
        }
    }

    /**
     * Each effect shape reuses the distance of its plain base shape, so the plain, DISTANCE and
     * HOLLOW forms all measure the same way.
     */
    public static long distanceSq(long dx, long dy, long dz, int radx, int rady, ExplosionEffect.EffectShape shape) {
        switch (shape) {
            case SPHERE:
            case DISTANCE_SPHERE:
            case HOLLOW_SPHERE:
                return distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.SPHERE);
            case CUBOID:
            case DISTANCE_CUBOID:
            case HOLLOW_CUBOID:
                return distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.CUBOID);
            case CYLINDER:
            case DISTANCE_CYLINDER:
            case HOLLOW_CYLINDER:
                return distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.CYLINDER);
            case ELLIPSOID:
            case DISTACNE_ELLIPSOID:
            case HOLLOW_ELLIPSOID:
                return distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.ELLIPSOID);
        }
        // Reached only for a constant that none of the listed cases match.
        throw new IncompatibleClassChangeError();
    }

    /**
     * The inner boundary is radx-edge. Example: a sphere with radx=20 and edge=4 returns 2 below
     * 16, 1 from 16 up to 20, and 0 beyond.
     */
    public static int isInRange(long dx, long dy, long dz, int radx, int rady, int edge, Explosion.Shape shape) {
        switch (shape) {
            case SPHERE:
                return isInRangeIrrSphere(dx, dy, dz, radx, radx - edge);
            case CUBOID:
                return isInRangeIrrCuboid(dx, dy, dz, radx, rady, edge);
            case CYLINDER:
                return isInRangeIrrCylinder(dx, dy, dz, radx, rady, radx - edge);
            case ELLIPSOID:
                return isInRangeIrrEllipsoid(dx, dy, dz, radx, rady, radx - edge);
            case SPINNINGTOP:
                // The spinning top has no band, so it yields only 2 or 0.
                return isInRangeEnd(dx, dy, dz)?2:0;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Plain inside/outside test; edge is not used by any branch.
     */
    public static boolean isInRangeNoEdge(long dx, long dy, long dz, int radx, int rady, int edge, Explosion.Shape shape) {
        switch (shape) {
            case SPHERE:
                return isInRangeSphere(dx, dy, dz, radx);
            case CUBOID:
                return isInRangeCuboid(dx, dy, dz, radx, rady);
            case CYLINDER:
                return isInRangeCylinder(dx, dy, dz, radx, rady);
            case ELLIPSOID:
                return isInRangeEllipsoid(dx, dy, dz, radx, rady);
            case SPINNINGTOP:
                return isInRangeEnd(dx, dy, dz);
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Non-hollow spheres, cylinders and ellipsoids use minradx itself as the inner threshold. The
     * hollow shapes derive two edge radii: the outer one is radx-|edge|, and the inner one is
     * moved outward by -edge only when edge is negative.
     */
    public static int isInRangeEffect(long dx, long dy, long dz, int minradx, int minrady, int radx,
                                      int rady, int edge, ExplosionEffect.EffectShape shape) {
        switch (shape) {
            case SPHERE:
            case DISTANCE_SPHERE:
                return isInRangeIrrSphere(dx, dy, dz, radx, minradx);
            case HOLLOW_SPHERE:
                // Example: minradx=5, radx=20, edge=-3 gives thresholds 5, 8, 17 and 20. This
                // means 4 is returned inside the hole, 3 for 5..8, 2 for 8..17, 1 for 17..20 and 0
                // beyond.
                return isInRangeHollowSphere(dx, dy, dz, minradx, radx, radx - Math.abs(edge), minradx - Math.min(0, edge));
            case CUBOID:
            case DISTANCE_CUBOID:
                // The cuboid keeps edge as its band width, unlike the other non-hollow effect
                // shapes, which use minradx.
                return isInRangeIrrCuboid(dx, dy, dz, radx, rady, edge);
            case HOLLOW_CUBOID:
                return isInRangeHollowCuboid(dx, dy, dz, minradx, minrady, radx, rady, radx - Math.abs(edge), rady - Math.abs(edge),
                        minradx - Math.min(0, edge), minrady - Math.min(0, edge));
            case CYLINDER:
            case DISTANCE_CYLINDER:
                return isInRangeIrrCylinder(dx, dy, dz, radx, rady, minradx);
            case HOLLOW_CYLINDER:
                return isInRangeHollowCylinder(dx, dy, dz, minradx, minrady, radx, rady, radx - Math.abs(edge), rady - Math.abs(edge),
                        minradx - Math.min(0, edge), minrady - Math.min(0, edge));
            case ELLIPSOID:
            case DISTACNE_ELLIPSOID:
                return isInRangeIrrEllipsoid(dx, dy, dz, radx, rady, minradx);
            case HOLLOW_ELLIPSOID:
                return isInRangeHollowEllipsoid(dx, dy, dz, minradx, radx, rady, radx - Math.abs(edge), minradx - Math.min(0, edge));
        }
        throw new IncompatibleClassChangeError();
    }

    /**
     * Only the vertical offsets at minHeight and at maxHeight are tested, and both must give 2.
     * The arithmetic shift floors, so a block offset of -134 becomes -9.
     */
    public static boolean chunkFullyInRange(int dcx, int dcz, int xinsec, int y, int zinsec, int minHeight, int maxHeight, int radx, int rady, int edge, Explosion.Shape shape) {
        return secInRange(dcx, (minHeight - y) >> 4, dcz, xinsec, y & 15, zinsec, radx, rady, edge, shape) == 2 &&
                secInRange(dcx, (maxHeight - y) >> 4, dcz, xinsec, y & 15, zinsec, radx, rady, edge, shape) == 2;
    }

    public static boolean chunkInRange(int dcx, int dcz, int xinsec, int y, int zinsec, int minHeight, int maxHeight, int radx, int rady, int edge, Explosion.Shape shape) {
        // Clamps the vertical section offset so that it is 0 when the centre lies between the
        // limits. Otherwise it is the offset toward the nearer limit. Example: y=400 with
        // maxHeight=319 gives -81>>4 = -6.
        int dcy = Math.min(Math.max(0, (minHeight - y) >> 4), (maxHeight - y) >> 4);
        return secInRange(dcx, dcy, dcz, xinsec, y & 15, zinsec, radx, rady, edge, shape) > 0;
    }

    public static boolean isInRangeSphere(long dx, long dy, long dz, int radx) {
        // The long cast keeps radx*radx from overflowing int before the comparison.
        return distanceSq(dx, dy, dz, radx, radx, Explosion.Shape.SPHERE) <(long)radx*radx;
    }

    /**
     * Example: radx=10, minradx=7 and offset (8,0,0) give 64, which is at least 49 and below 100,
     * so the result is 1.
     */
    public static int isInRangeIrrSphere(long dx, long dy, long dz, int radx, int minradx) {
        long dist = distanceSq(dx, dy, dz, radx, radx, Explosion.Shape.SPHERE);
        if(dist>=(long)radx*radx) {
            return 0;
        }
        if(dist>=(long)minradx*minradx) {
            return 1;
        }
        return 2;
    }

    /**
     * Thresholds are tested from the innermost outward, so the first one that the distance falls
     * below decides the code.
     */
    public static int isInRangeHollowSphere(long dx, long dy, long dz, int minradx, int radx, int maxwidthedge, int minwidthedge) {
        long dist = distanceSq(dx, dy, dz, radx, radx, Explosion.Shape.SPHERE);
        if(dist<(long)minradx*minradx) {
            return 4;
        }
        if(dist<(long)minwidthedge*minwidthedge) {
            return 3;
        }
        if(dist<(long)maxwidthedge*maxwidthedge) {
            return 2;
        }
        if(dist<(long)radx*radx) {
            return 1;
        }
        return 0;
    }

    public static boolean isInRangeEllipsoid(long dx, long dy, long dz, int radx, int rady) {
        // The y-stretched distance makes the vertical half-axis rady, so the ellipsoid is compared
        // against radx squared.
        return distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.ELLIPSOID) <(long)radx*radx;
    }

    public static int isInRangeIrrEllipsoid(long dx, long dy, long dz, int radx, int rady, int minradx) {
        long dist = distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.ELLIPSOID);
        if(dist>=(long)radx*radx) {
            return 0;
        }
        if(dist>=(long)minradx*minradx) {
            return 1;
        }
        return 2;
    }

    public static int isInRangeHollowEllipsoid(long dx, long dy, long dz, int minradx, int radx, int rady, int maxwidthedge, int minwidthedge) {
        long dist = distanceSq(dx, dy, dz, radx, rady, Explosion.Shape.ELLIPSOID);
        if(dist<(long)minradx*minradx) {
            return 4;
        }
        if(dist<(long)minwidthedge*minwidthedge) {
            return 3;
        }
        if(dist<(long)maxwidthedge*maxwidthedge) {
            return 2;
        }
        if(dist<(long)radx*radx) {
            return 1;
        }
        return 0;
    }

    public static boolean isInRangeCuboid(long dx, long dy, long dz, int width, int height) {
        // Asymmetric bounds cover exactly width blocks around the centre, as the chunk spans do
        // (Explosion, ClearShapePack, checkChunkShape): width 4 gives -2..1, width 5 gives -2..2.
        return  dx >= width/-2 && dx < (width+1)/2 &&
                dy >= height/-2 && dy < (height+1)/2 &&
                dz >= width/-2 && dz < (width+1)/2;
    }

    /**
     * The edge shrinks both bounds. Example: width=10, edge=2 gives an outer range of -5..4 and an
     * inner range of -3..2.
     */
    public static int isInRangeIrrCuboid(long dx, long dy, long dz, int width, int height, int edge) {
        if(dx >= width/-2 && dx < (width+1)/2 &&
                dy >= height/-2 && dy < (height+1)/2 &&
                dz >= width/-2 && dz < (width+1)/2) {
            if(dx >= width/-2+edge && dx < (width+1)/2-edge &&
                    dy >= height/-2+edge && dy < (height+1)/2-edge &&
                    dz >= width/-2+edge && dz < (width+1)/2-edge) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static int isInRangeHollowCuboid(long dx, long dy, long dz, int minwidth, int minheight, int width, int height, int maxwidthedge, int maxheightedge, int minwidthedge, int minheightedge) {
        // With absolute offsets the bounds are symmetric, and each value is compared directly as a
        // half-extent with no halving.
        dx=Math.abs(dx);dy=Math.abs(dy);dz=Math.abs(dz);
        if(dx < minwidth && dy < minheight && dz < minwidth) {
            return 4;
        }
        if(dx < minwidthedge && dy < minheightedge && dz < minwidthedge) {
            return 3;
        }
        if(dx < maxwidthedge && dy < maxheightedge && dz < maxwidthedge) {
            return 2;
        }
        if(dx < width && dy < height && dz < width) {
            return 1;
        }
        return 0;
    }

    public static boolean isInRangeCylinder(long dx, long dy, long dz, int radx, int height) {
        // The horizontal disc is strict, while the height band is asymmetric like the cuboid's.
        // Height 8 covers dy from -4 to 3.
        return dx*dx + dz*dz<(long)radx*radx && dy >= height/-2 && dy < (height+1)/2;
    }

    public static int isInRangeIrrCylinder(long dx, long dy, long dz, int radx, int height, int minradx) {
        // The outer circle is inclusive, and a point exactly on minradx counts as 2. Example:
        // radx=10, minradx=6 and (6,0,0) give 36>36 false, so the result is 2.
        if(dx*dx+dz*dz<=(long)radx*radx && dy >= height/-2 && dy < (height+1)/2) {
            if(dx*dx+dz*dz>(long)minradx*minradx) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    public static int isInRangeHollowCylinder(long dx, long dy, long dz, int minradx, int minheight, int radx, int height, int maxwidthedge, int maxheightedge, int minwidthedge, int minheightedge) {
        // The cylinder distance ignores dy, so height is checked separately against |dy|,
        // inclusively.
        long dist = distanceSq(dx, dy, dz, radx, height, Explosion.Shape.CYLINDER);
        dy=Math.abs(dy);
        if(dist <= (long)minradx*minradx && dy <= minheight) {
            return 4;
        }
        if(dist < (long)minwidthedge*minwidthedge && dy <= minheightedge) {
            return 3;
        }
        if(dist < (long)maxwidthedge*maxwidthedge && dy <= maxheightedge) {
            return 2;
        }
        if(dist < (long)radx*radx && dy <= height) {
            return 1;
        }
        return 0;
    }

    public static boolean isInRangeEnd(long dx, long dy, long dz) {
        // The allowed |dy|³ falls as horizontal distance grows. At dx=dz=0 the bound is
        // 20200000-410000=19790000, so |dy| can reach 270. At r=310 it is 411824-410000=1824, so
        // |dy| can reach 12. From r=311 the bound is negative and nothing matches.
        long ycubed = Math.abs(dy*dy*dy);
        return ycubed<=40400000000L/(dx*dx+dz*dz+2000) - 410000;
    }
}
