/*
 * Static wrappers over one stored gxtkInput device; bb_SetInputDevice must run first, and mouse
 * button n is read as key code n+1.
 */
package com.rallabex.breathingforlife1;

class bb_input 
{				
    static gxtkInput bb_device;  
    
    public static int bb_SetInputDevice(gxtkInput bbt_dev)
    {
        bb_device=bbt_dev;
        return 0;
    }
    
    public static int bb_MouseDown(int bbt_button)
    {
        return bb_device.KeyDown(bbt_button+1);
    }
    
    public static float bb_MouseX()
    {
        return bb_device.MouseX();
    }
    
    public static float bb_MouseY()
    {
        return bb_device.MouseY();
    }
    
}
