package net.obmero.supertnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.obmero.supertnt.entity.RaycastEntityEntity;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.AABB;

/*
 * This is a complete raycaster intended for explosive ray detonation within the Minecraft game engine.
 */


public class FastRaycastMain {
	
	private Level world;
	private RaycastEntityEntity entity;
	private double X, Y, Z;
	private int minradiusx, maxradiusx, minradiusy, maxradiusy, rayradiusx, rayradiusy;
	private byte step;
	private double offset;
	private byte effect;
	private ServerPlayer player;
	private int dmgmultiplier, powermltp;
	private int specificres;
	
	/*
	 * Bunch of faster implementations of block operations that skip as many useless steps that aren't multithread friendly as possible for bulk block processing.
	 */
	
	private static void breakBlockFast(ServerLevel level, net.minecraft.core.BlockPos pos)
    {
        SectionPos sectionpos = SectionPos.m_123199_(pos);
        LevelChunk chunk = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_());
        LevelChunkSection chunksection = chunk.m_183278_(level.m_151566_(sectionpos.m_123206_()));
        chunk.m_8092_(true);
        // Masking with 15 gives the block's local 0..15 index inside its 16-block section, also
        // for negative coordinates: -1 & 15 = 15.
        byte xf = (byte) (pos.m_123341_() & 15);
        byte yf = (byte) (pos.m_123342_() & 15);
        byte zf = (byte) (pos.m_123343_() & 15);
        
        // The state is written straight into the section, so a bulk pass avoids the full
        // block-setting path per block; the section still keeps its block count, and the block's
        // stored data goes with it.
        chunksection.m_62991_(xf, yf, zf, Blocks.f_50016_.m_49966_(), false);
        level.m_46747_(pos);
        
        // The light update is queued between these two profiler calls so it shows up under its own
        // profiler name.
        level.m_46473_().m_6180_("queueCheckLight");
        level.m_7726_().m_7827_().m_7174_(pos);
        level.m_46473_().m_7238_();
        level.m_7726_().m_8450_(pos);
    }
	
	/**
	 * Reads from the section storage without going through the level's usual block lookup; uses
	 * the same section and local-index math as breakBlockFast.
	 */
	private static BlockState getBlockFast(ServerLevel level, net.minecraft.core.BlockPos pos)
	{
		SectionPos sectionpos = SectionPos.m_123199_(pos);
        LevelChunkSection chunksection = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_()).m_183278_(level.m_151566_(sectionpos.m_123206_()));
        
        byte xf = (byte) (pos.m_123341_() & 15);
        byte yf = (byte) (pos.m_123342_() & 15);
        byte zf = (byte) (pos.m_123343_() & 15);
        
        return chunksection.m_63019_().m_63087_(xf, yf, zf);
	}
	
	/**
	 * Same as breakBlockFast but writes any given state and queues no light check.
	 */
	private static void replaceBlockFast(ServerLevel level, net.minecraft.core.BlockPos pos, BlockState state)
	{
		SectionPos sectionpos = SectionPos.m_123199_(pos);
        LevelChunkSection chunksection = level.m_6325_(sectionpos.m_123170_(), sectionpos.m_123222_()).m_183278_(level.m_151566_(sectionpos.m_123206_()));
        byte xf = (byte) (pos.m_123341_() & 15);
        byte yf = (byte) (pos.m_123342_() & 15);
        byte zf = (byte) (pos.m_123343_() & 15);
        
        chunksection.m_63019_().m_156470_(xf, yf, zf, state);
        level.m_7726_().m_8450_(pos);
	}
	
	
	
	
	
	
	/*
	 * Symmetry methods to reduce duplicate work
	 */
	
	void sixfold(int x)
	{
		fireRay(x,0,0);
		fireRay(-1 * x,0,0);
		fireRay(0,x,0);
		fireRay(0,-1 * x,0);
		fireRay(0,0,x);
		fireRay(0,0,-1 * x);
	}
	
	/**
	 * Fires one offset pair mirrored in every sign and in all three axis planes.
	 */
	void twoaxisoffset(int x, int y)
	{
		//Bunch of dirty code that calls the mirrored rays in each axis plane
		fireRay(x,y,0);
		fireRay(-1 * x,y,0);
		fireRay(x,-1 * y,0);
		fireRay(-1 * x,-1 * y,0);
		
		fireRay(x,0,y);
		fireRay(-1 * x,0,y);
		fireRay(x,0,-1 * y);
		fireRay(-1 * x,0,-1 * y);
		
		fireRay(0,x,y);
		fireRay(0,-1 * x,y);
		fireRay(0,x,-1 * y);
		fireRay(0,-1 * x,-1 * y);
		
		// When x equals y, swapping them gives the same rays, so the swapped set is skipped to
		// avoid firing each ray twice.
		if (x != y) //Dirty code for x axis
		{
			fireRay(y,x,0);
			fireRay(y,-1 * x,0);
			fireRay(-1 * y,x,0);
			fireRay(-1 * y,-1 * x,0);
			
			fireRay(y,0,x);
			fireRay(y,0,-1 * x);
			fireRay(-1 * y,0,x);
			fireRay(-1 * y,0,-1 * x);
			
			fireRay(0,y,x);
			fireRay(0,y,-1 * x);
			fireRay(0,-1 * y,x);
			fireRay(0,-1 * y,-1 * x);
		}
	}
	
	/**
	 * Fires rays whose two trailing offsets are equal, as (x,y,y), in all sign combinations.
	 */
	void threeaxisdiagonaloffset(int x, int y)
	{
		//Bunch of dirty code that calls the mirrored diagonal rays where two offsets are equal
		fireRay(x,y,y);
		fireRay(-1 * x,y,y);
		fireRay(x,y,-1 * y);
		fireRay(-1 * x,y,-1 * y);
		fireRay(x,-1 * y,y);
		fireRay(-1 * x,-1 * y,y);
		fireRay(x,-1 * y,-1 * y);
		fireRay(-1 * x,-1 * y,-1 * y);
		
		// For x equal to y all three offsets match and the permuted rays would repeat the first
		// eight.
		if (x != y) //Dirty code for x axis
		{
			fireRay(y,x,y);
			fireRay(y,-1 * x,y);
			fireRay(y,x,-1 * y);
			fireRay(y,-1 * x,-1 * y);
			
			fireRay(-1 * y,x,y);
			fireRay(-1 * y,-1 * x,y);
			fireRay(-1 * y,x,-1 * y);
			fireRay(-1 * y,-1 * x,-1 * y);
			
			fireRay(y,y,x);
			fireRay(y,y,-1 * x);
			fireRay(y,-1 * y,-1 * x);
			fireRay(y,-1 * y,x);
			
			fireRay(-1 * y,y,-1 * x);
			fireRay(-1 * y,y,x);
			fireRay(-1 * y,-1 * y,-1 * x);
			fireRay(-1 * y,-1 * y,x);
		}
	}
	
	/**
	 * Fires all sign combinations of the axis permutations of (x,y,z).
	 */
	void threeaxisoffset(int x, int y, int z)
	{
		//Bunch of dirty code that calls the mirrored rays for the permutations of the offsets, pure raytracing
		fireRay(x,y,z);
		fireRay(x,y,-1 * z);
		fireRay(x,-1 * y,z);
		fireRay(x,-1 * y,-1 * z);
		
		fireRay(-1 * x,y,z);
		fireRay(-1 * x,y,-1 * z);
		fireRay(-1 * x,-1 * y,z);
		fireRay(-1 * x,-1 * y,-1 * z);

		fireRay(y,x,z);
		fireRay(y,x,-1 * z);
		fireRay(y,-1 * x,z);
		fireRay(y,-1 * x,-1 * z);
		
		fireRay(-1 * y,x,z);
		fireRay(-1 * y,x,-1 * z);
		fireRay(-1 * y,-1 * x,z);
		fireRay(-1 * y,-1 * x,-1 * z);
			
		fireRay(x,z,y);
		fireRay(x,z,-1 * y);
		fireRay(x,-1 * z,y);
		fireRay(x,-1 * z,-1 * y);
		
		fireRay(-1 * x,z,y);
		fireRay(-1 * x,z,-1 * y);
		fireRay(-1 * x,-1 * z,y);
		fireRay(-1 * x,-1 * z,-1 * y);
			
		// The remaining permutations are only fired when x differs from z; otherwise they would
		// repeat rays already fired.
		if (x != z)
		{
			fireRay(y,z,x);
			fireRay(y,z,-1 * x);
			fireRay(y,-1 * z,x);
			fireRay(y,-1 * z,-1 * x);
			
			fireRay(-1 * y,z,x);
			fireRay(-1 * y,z,-1 * x);
			fireRay(-1 * y,-1 * z,x);
			fireRay(-1 * y,-1 * z,-1 * x);
				
			fireRay(z,x,y);
			fireRay(z,x,-1 * y);
			fireRay(z,-1 * x,y);
			fireRay(z,-1 * x,-1 * y);
			
			fireRay(-1 * z,x,y);
			fireRay(-1 * z,x,-1 * y);
			fireRay(-1 * z,-1 * x,y);
			fireRay(-1 * z,-1 * x,-1 * y);
			
			fireRay(z,y,x);
			fireRay(z,y,-1 * x);
			fireRay(z,-1 * y,x);
			fireRay(z,-1 * y,-1 * x);
			
			fireRay(-1 * z,y,x);
			fireRay(-1 * z,y,-1 * x);
			fireRay(-1 * z,-1 * y,x);
			fireRay(-1 * z,-1 * y,-1 * x);
		}
	}
	
	
	
	
	
	
	
	
	
	/*
	 * Client methods used by raycast entity
	 */
	
	public FastRaycastMain() 
	{
	}
	
	/**
	 * Only the passed values are stored; the raycast runs later in explode().
	 */
	public void initialize(Level world, RaycastEntityEntity entity, double x, double y, double z, int specificres, int minradiusx, int maxradiusx, int minradiusy, int maxradiusy, int rayradiusx, int rayradiusy, byte step, byte effect, int powermltp, int dmgmltp)
	{
		this.world = world;
		this.entity = entity;
		this.X = x;
		this.Y = y;
		this.Z = z;
		this.minradiusx = minradiusx;
		this.maxradiusx = maxradiusx;
		this.minradiusy = minradiusy;
		this.maxradiusy = maxradiusy;
		this.rayradiusx = rayradiusx;
		this.rayradiusy = rayradiusy;
		this.offset = offset;
		this.step = step;
		this.effect = effect;
		this.player = player;
		this.powermltp = powermltp;
		this.dmgmultiplier = dmgmltp;
		this.specificres = specificres;
	}
	
	/**
	 * Equal radii take the symmetric sphere path; any other pair sweeps the full ellipsoid.
	 */
	public void explode() 
	{
		long startTime = System.nanoTime();
		
		if (maxradiusx == maxradiusy)
		{
			calcRaysAndExplodeSphere();
		}
		else
		{
			calcRaysAndExplodeEllipsoid();
		}
		
        long estimatedTime = System.nanoTime() - startTime;
        // Logs the blocks broken and the elapsed time; the rate is blocks times 1e9 divided by
        // nanoseconds.
        System.out.println("Explosion done! " + this.entity.mbd + " blocks have been destroyed in " + estimatedTime/1000000 + "ms, " + estimatedTime/1000000000 + "s, or " + estimatedTime/60000000000L + "min, averaging " + 1000000000L * entity.mbd / estimatedTime + " blocks per second.");
        this.entity.m_146870_();
	}
	
	/**
	 * Walks one octant with integer steps near the sphere surface and mirrors each hit through the
	 * symmetry methods. The passes are axis-plane rays, then two-equal-offset diagonals, then
	 * fully three-axis rays.
	 */
	private void calcRaysAndExplodeSphere()
    {
		ServerLevel serverWorld = (ServerLevel) world;
    	
		int rad = rayradiusx;
    	int x = rad - 1;
    	int z = 1;
    	int y = 0;
    	
    	int radsq = rad * rad;
    	int distsq;
    	
    	int distsq2;
    	int distsq3;
    	
    	// For tnt SUPER the reach is cut by 5 during the plane pass and restored below. That
    	// restore must stay before the later passes.
    	if (entity.tnt == RaycastEntityEntity.Tnt.SUPER)
    	{
    		maxradiusx -= 5;
    	}

    	sixfold(x);
    	
    	while (x > z)
		{
			// Example: with rad = 10 (radsq = 100), x = 9 and z = 1 give 82, which is inside, so
			// the pair is fired.
			distsq = x*x + z*z; //Use squared distances to save sqrt() time in algorithms
			distsq2 = (x-1)*(x-1) + z*z;
			distsq3 = x*x + (z+1)*(z+1);
			
			if (distsq <= radsq)
			{
				twoaxisoffset(x, z);
			}
			
			// When the next z would leave the sphere but one step inward stays inside, x shrinks
			// to keep hugging the surface.
			if (distsq3 > radsq && distsq2 <= radsq)
			{
				--x;
				twoaxisoffset(x, z);
			}
			
			z++;
		}
    	
		
		
		// SUPER also starts the diagonal and three-axis passes at offset 2 instead of 1.
		if (entity.tnt == RaycastEntityEntity.Tnt.SUPER)
    	{
    		maxradiusx += 5;
    		x = rad - 1;
        	z = 2;
        	y = 2;
    	}
    	else
    	{
    		x = rad - 1;
        	z = 1;
        	y = 1;
    	}
    	
    	
    	
    	while (x > z)
		{
			// Two of the three offsets equal z, so z counts twice in the squared length.
			distsq = x*x + 2*z*z; //Use squared distances to save sqrt() time in algorithms
			distsq2 = (x-1)*(x-1) + 2*z*z;
			distsq3 = x*x + 2*(z+1)*(z+1);
			
			if (distsq <= radsq)
			{
				threeaxisdiagonaloffset(x,z);
			}
			
			if (distsq3 > radsq && distsq2 <= radsq)
			{
				--x;
				threeaxisdiagonaloffset(x,z);
			}
			
			// The walk either moves inward in x or outward in z each turn, so the loop ends once x
			// reaches z.
			if (distsq2 > radsq)
			{
				--x;
			}
			else
			{
				z++;
			}
		}
		
    	
		
		
		if (entity.tnt == RaycastEntityEntity.Tnt.SUPER)
    	{
    		y = 2;
    	}
    	else
    	{
    		y = 1;
    	}
		
		// y is kept the smallest offset and z starts above it, so each triple is visited once
		// before mirroring.
		while (y < x)
		{
    		x = rad - 1;
        	z = y + 1;
        	
        	while (x > z)
    		{
        		distsq = x*x + y*y + z*z; //Use squared distances to save sqrt() time in algorithms
    			distsq2 = (x-1)*(x-1) + y*y + z*z;
    			distsq3 = x*x + y*y + (z+1)*(z+1);
    			
    			if (distsq <= radsq)
    			{
    				threeaxisoffset(x,y,z);
    			}
    			
    			if (distsq3 > radsq && distsq2 <= radsq)
    			{
    				--x;
    				threeaxisoffset(x,y,z);
    			}
    			
    			if (distsq2 > radsq)
    			{
    				--x;
    			}
    			else
    			{
    				z++;
    			}
    		}
        	
			y++;
		}
    }
	
    private void calcRaysAndExplodeEllipsoid()
    {
    	ServerLevel serverWorld = (ServerLevel) world;
    	for(int i = -rayradiusx;i<rayradiusx+1;i++) //Iterate over all of the possible rays within the ellipsoid
        {
            for(int j = -rayradiusy;j<rayradiusy+1;j++)
            {
            	for(int k = -rayradiusx;k<rayradiusx+1;k++)
                {
            		// Scales y by a²/b² so the ellipsoid maps onto a sphere of radius rayradiusx.
            		// Integer division truncates. Example: rayradiusx 10, rayradiusy 5, j 5 gives
            		// 25*100/25 = 100.
            		int distancesquared = i*i + (j*j*rayradiusx*rayradiusx)/(rayradiusy*rayradiusy) + k*k; //x^2 + (y^2*a^2)/b^2 + z^2 = 1
            		// Keeps only directions in a shell one unit either side of the surface, so
            		// each direction is fired once, not every interior point.
            		if (distancesquared < (rayradiusx+1)*(rayradiusx+1) && distancesquared >= (rayradiusx-1)*(rayradiusx-1)) //Discard outliers
                	{
            			fireRay(i,j,k);
                	}
                }
            }
        }
    }
    
    

    
    
    
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/*
	 * Main raycasting method to send a single ray in the specified directions from a origin
	 */
	
	public void fireRay(int dx, int dy, int dz)
    {
    	ServerLevel serverWorld = (ServerLevel) world;
    	
    	int xx = (int) Math.floor(this.X);
    	int yy = (int) Math.floor(this.Y);
    	int zz = (int) Math.floor(this.Z);
    	
    	// maxradiusx 10 gives 80 eighth-steps.
    	int maxdistance = 8 * maxradiusx; //Multiplied by 8 because distance is counted in eighths of a block
        int mindistance = 8 * minradiusx;
        
        int realx = 0;
    	int realy = 0;
        int realz = 0;
        
        // This is a per-step chance out of 10000 that the ray stops past mindistance. Example: max
        // 80, min 40 gives 80000/41 + 1 = 1952, about 19.5% per step.
        int percentremoval = 80000 / (maxdistance - mindistance + 1) + 1;
        
        int distance = 0;
        
        int blockResistance = 0;
        
        List<Entity> entities = new ArrayList<Entity>();
        int power = 20 * this.maxradiusx; //Arbitrary power to use for security in breaking blocks.
        Random rng = new Random();
    	
    	for(distance = 0; distance <= maxdistance; ) //Keep going until the end of the ray or impassibility is reached
        {
    		int random = rng.nextInt(10000);
    		
    		if (distance > mindistance && random < percentremoval)
    		{
    			break;
    		}
    		
    		// Dividing by the ray radius makes a ray with dy = rayradiusy move one block per 8
    		// distance units.
    		realy = yy + (distance * dy) / 8 / this.rayradiusy; //Increase block position in 1 dimension
    		
    		//Error reduction code when out of bounds
    		if (realy >= world.m_151558_() || realy < world.m_141937_()) //Is y in the correct range?
        	{
        		break;
        	}
    		
    		realx = xx + (distance * dx) / 8 / this.rayradiusx; //Increase block position in 2 dimensions, probably not proper
    		realz = zz + (distance * dz) / 8 / this.rayradiusx;
    		
    		net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(realx, realy, realz);
    		entities = this.world.m_45933_(player, new AABB(pos));
    		
    		if (getBlockFast(serverWorld, pos).m_60734_() != Blocks.f_50016_)
        	{
        		// Resistance is scaled by 10 and truncated to compare with the integer power.
        		blockResistance = (int) (getBlockFast(serverWorld, pos).m_60734_().m_7325_() * 10);
        		// A positive specificres swaps power for a fixed threshold: anything at or above
        		// it stops the ray, and anything below is broken without using up power.
        		if (this.specificres > 0)
        		{
        			if (blockResistance >= this.specificres)
        			{
        				break;
        			}
        			
            		breakBlockFast(serverWorld, pos); //Destroy block, if the block is non-air
            		
            		entity.mbd++; //increase entity mbd
        		}
        		else
        		{
        			if (power < blockResistance) //If block resistance is too great, finish the ray
            		{
            			break;
            		}
            		else
            		{
            			breakBlockFast(serverWorld, pos); //Destroy block, if the block is non-air
                		entity.mbd++; //increase entity mbd
                		power -= blockResistance; //Decrease remaining power
            		}
        		}
            }
            
            distance += step; //Increase the distance travelled along the ray by step
            // Power also drops by one every step, even through air, so a ray can never outlast 20
            // * maxradiusx steps.
            power--; //Decrease power remaining to avoid infinite ray loops
        }
    }
}
