/*
 * Resets the shared static devices, image flags, scale and random seed, then builds the app.
 * MonkeyGame calls bbInit before bbMain.
 */
package com.rallabex.breathingforlife1;

class bb_{
	static float bb_gscalex;
	static float bb_gscaley;
	public static int bbMain(){
		new bb__MyApp ().bb_MyApp_new();
		return 0;
	}
	public static int bbInit(){
		bb_graphics.bb_context=null;
		bb_input.bb_device=null;
		bb_audio.bb_device=null;
		bb_app.bb_device=null;
		bb_graphics_Image.bb_DefaultFlags=0;
		bb_graphics.bb_renderDevice=null;
		bb_gscalex=.0f;
		bb_gscaley=.0f;
		bb_random.bb_Seed=1234;
		return 0;
	}
}
