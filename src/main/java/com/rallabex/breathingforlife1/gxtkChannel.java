/*
 * Plain data holder for one sound channel's volume, pan, rate and stream.
 */
package com.rallabex.breathingforlife1;

class gxtkChannel
{				
    float volume = 1.0F;
    float pan;
    float rate = 1.0F;
    int stream;
}
