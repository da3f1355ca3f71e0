/*
 * Static drawing API over two devices set by the app device: bb_context for loading, the device
 * size and the current font, and bb_renderDevice for every draw. Loading decodes a picture and
 * wraps it as an Image of equal frames. DrawImage turns a frame index into a source rect on that
 * strip, and DrawText draws one font frame per character through the same path. Colour and alpha
 * stay on the render device until changed.
 */
package com.rallabex.breathingforlife1;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Images load through the context's device; drawing goes to the render device. Positions are
 * in the current transform, which starts from identity each frame.
 */
class bb_graphics{
	static bb_graphics_GraphicsContext bb_context;
	static gxtkGraphics bb_renderDevice;

	// The picture is cut into frameCount frames side by side; null when it does not load.
	public static bb_graphics_Image bb_LoadImage(String bbt_path,int bbt_frameCount,int bbt_flags){
		Bitmap bbt_surface=bb_context.bb_device.LoadSurface(bbt_path);
		// The frame width is an integer quotient, so leftover columns are dropped: a 140-wide
		// picture cut into 2 frames gives 70 each. A frameCount of 0 throws ArithmeticException.
		return bbt_surface==null ? null : new bb_graphics_Image().bb_Image_new(bbt_surface,bbt_surface.getWidth()/bbt_frameCount,bbt_surface.getHeight(),bbt_flags);
	}
	public static bb_graphics_Image bb_LoadImage(String bbt_path,int bbt_frameWidth,int bbt_frameHeight,int bbt_frameCount,int bbt_flags){
		Bitmap bbt_surface=bb_context.bb_device.LoadSurface(bbt_path);
		// The frame size comes from the arguments instead of from the picture, e.g. 32x64 for the
		// font in RulesTest.
		return bbt_surface==null ? null : new bb_graphics_Image().bb_Image_new(bbt_surface,bbt_frameWidth,bbt_frameHeight,bbt_flags);
	}
	// Frame n of the font draws the character firstChar+n.
	public static int bb_SetFont(bb_graphics_Image bbt_font,int bbt_firstChar){
		bb_context.bb_font=bbt_font;
		bb_context.bb_firstChar=bbt_firstChar;
		return 0;
	}
	public static int bb_DeviceWidth(){
		return bb_context.bb_device.Width();
	}
	public static int bb_DeviceHeight(){
		return bb_context.bb_device.Height();
	}
	public static int bb_Cls(float bbt_r,float bbt_g,float bbt_b){
		bb_renderDevice.Cls(bbt_r,bbt_g,bbt_b);
		return 0;
	}
	public static int bb_Scale(float bbt_x,float bbt_y){
		bb_renderDevice.Scale(bbt_x,bbt_y);
		return 0;
	}
	// 0 to 1
	public static int bb_SetAlpha(float bbt_alpha){
		bb_renderDevice.SetAlpha(bbt_alpha);
		return 0;
	}
	// 0 to 255 each; tints images too
	public static int bb_SetColor(float bbt_r,float bbt_g,float bbt_b){
		bb_renderDevice.SetColor(bbt_r,bbt_g,bbt_b);
		return 0;
	}
	public static int bb_DrawRect(float bbt_x,float bbt_y,float bbt_w,float bbt_h){
		bb_renderDevice.DrawRect(bbt_x,bbt_y,bbt_w,bbt_h);
		return 0;
	}
	public static int bb_DrawImage(bb_graphics_Image bbt_image,float bbt_x,float bbt_y,int bbt_frame){
		// A plain draw has no rotation and unit scale, and is still placed by the handle.
		return bb_DrawImage(bbt_image,bbt_x,bbt_y,0.0f,1.0f,1.0f,bbt_frame);
	}
	// Rotation and scale apply about the image's handle, which lands on x,y.
	public static int bb_DrawImage(bb_graphics_Image bbt_image,float bbt_x,float bbt_y,float bbt_rotation,float bbt_scaleX,float bbt_scaleY,int bbt_frame){
		// Frames sit side by side from x 0, so frame n starts at n*width; frame 3 of a 32-wide
		// font spans x 96 to 128 at the full image height.
		int bbt_left=bbt_frame*bbt_image.bb_width;
		Rect bbt_src=new Rect(bbt_left,0,bbt_left+bbt_image.bb_width,bbt_image.bb_height);
		bb_renderDevice.DrawSurface(bbt_image.bb_surface,bbt_src,bbt_x,bbt_y,bbt_image.bb_tx,bbt_image.bb_ty,bbt_rotation,bbt_scaleX,bbt_scaleY);
		return 0;
	}
	// The text's box, one font frame a character, is placed so that x,y falls at xalign,yalign
	// of it (0.5,0.5 centres it).
	public static int bb_DrawText(String bbt_text,float bbt_x,float bbt_y,float bbt_xalign,float bbt_yalign){
		bb_graphics_Image bbt_font=bb_context.bb_font;
		// With no font set, DrawText draws nothing and returns 0.
		if(bbt_font==null){
			return 0;
		}
		// The whole text width times xalign is taken off x. The font's handle is then added back,
		// because DrawImage places each frame by its handle. For example, 5 characters of a
		// 32-wide centred font (tx 16) at x 400 with xalign 0.5 give 400-80+16=336.
		float bbt_left=bbt_x-bbt_text.length()*bbt_font.bb_width*bbt_xalign+bbt_font.bb_tx;
		// The top works the same way with one frame height, so yalign 0 puts the frame's top edge
		// at y.
		float bbt_top=bbt_y-bbt_font.bb_height*bbt_yalign+bbt_font.bb_ty;
		for(int i=0;i<bbt_text.length();i=i+1){
			// Each character picks frame charAt minus firstChar, so with firstChar 32 a space
			// draws frame 0 and 'A' (65) draws frame 33.
			bb_DrawImage(bbt_font,bbt_left+i*bbt_font.bb_width,bbt_top,bbt_text.charAt(i)-bb_context.bb_firstChar);
		}
		return 0;
	}
}
