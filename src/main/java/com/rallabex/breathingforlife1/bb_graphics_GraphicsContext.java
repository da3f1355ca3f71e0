/*
 * Holds the state bb_graphics shares between calls: the device, set once, and the font pair that
 * SetFont replaces and DrawText reads.
 */
package com.rallabex.breathingforlife1;

/**
 * The graphics device that images load from, and the font that DrawText uses.
 */
class bb_graphics_GraphicsContext{
	gxtkGraphics bb_device=null;
	bb_graphics_Image bb_font=null;
	int bb_firstChar=0;
	public bb_graphics_GraphicsContext bb_GraphicsContext_new(gxtkGraphics bbt_device){
		bb_device=bbt_device;
		return this;
	}
}
