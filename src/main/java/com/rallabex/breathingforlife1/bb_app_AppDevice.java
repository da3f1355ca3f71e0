/*
 * Must be built, through bb_App_new, before any graphics, input or audio call, because those
 * modules read the statics set here from the devices inherited from gxtkApp. After that, each host
 * callback reaches the app's matching hook unchanged, return value included.
 */
package com.rallabex.breathingforlife1;

/**
 * Joins an app to the host: it hands the devices to the graphics, input and audio modules and
 * forwards the host's callbacks to the app.
 */
class bb_app_AppDevice extends gxtkApp{
	bb_app_App bb_app=null;
	public bb_app_AppDevice bb_AppDevice_new(bb_app_App bbt_app){
		bb_app=bbt_app;
		bb_graphics.bb_context=new bb_graphics_GraphicsContext().bb_GraphicsContext_new(graphics);
		bb_graphics.bb_renderDevice=graphics;
		bb_input.bb_SetInputDevice(input);
		bb_audio.bb_device=audio;
		return this;
	}
	public int OnCreate(){
		return bb_app.bbm_OnCreate();
	}
	public int OnUpdate(){
		return bb_app.bbm_OnUpdate();
	}
	public int OnRender(){
		return bb_app.bbm_OnRender();
	}
	public int OnResume(){
		return bb_app.bbm_OnResume();
	}
	public int OnSuspend(){
		return bb_app.bbm_OnSuspend();
	}
}
