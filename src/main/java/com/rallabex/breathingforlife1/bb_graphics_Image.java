/*
 * Built by bb_graphics from a loaded picture; width and height describe one frame, and tx,ty is
 * the handle offset that drawing subtracts.
 */
package com.rallabex.breathingforlife1;

import android.graphics.Bitmap;

/**
 * Frames of width x height side by side on one surface, drawn by their handle: the top left
 * corner, or the middle with flag 1.
 */
class bb_graphics_Image{
	static int bb_DefaultFlags;
	Bitmap bb_surface=null;
	int bb_width=0;
	int bb_height=0;
	float bb_tx=.0f;
	float bb_ty=.0f;
	public bb_graphics_Image bb_Image_new(Bitmap bbt_surface,int bbt_width,int bbt_height,int bbt_flags){
		bb_surface=bbt_surface;
		bb_width=bbt_width;
		bb_height=bbt_height;
		// Either the call's flags or bb_DefaultFlags can set the middle handle, e.g. tx 70, ty 30
		// for a 140x60 frame.
		if(((bbt_flags|bb_DefaultFlags)&1)!=0){
			bb_tx=bbt_width/2.0f;
			bb_ty=bbt_height/2.0f;
		}
		return this;
	}
	public int bbm_Width(){
		return bb_width;
	}
	public int bbm_Height(){
		return bb_height;
	}
}
