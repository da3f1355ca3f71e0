/*
 * Shared-seed linear congruential generator; the overloads scale its [0,1) result by a range or
 * shift it into an interval.
 */
package com.rallabex.breathingforlife1;

class bb_random 
{				
    static int bb_Seed;
    
    // linear congruential generator
    public static float bb_Rnd()
    {
        // Java int overflow wraps this modulo 2^32.
        bb_Seed = (bb_Seed*1664525+1013904223);
        // Masking to 30 bits and dividing by 2^30 keeps results in [0,1).
        return (float)((bb_Seed/4 & 1073741823) / 1073741824.0);
    }
    
    public static float bb_Rnd(float bbt_low, float bbt_high)
    {
        return bb_Rnd(bbt_high-bbt_low)+bbt_low;
    }
    
    public static float bb_Rnd(float bbt_range)
    {
        return bb_Rnd()*bbt_range;
    }    
}
