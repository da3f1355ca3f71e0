/*
 * Base app: bb_App_new builds the device that forwards the host's callbacks to these hooks, which
 * do nothing and return 0 until a subclass overrides them.
 */
package com.rallabex.breathingforlife1;

/**
 * The app that MyApp extends: its device calls these, and the app overrides those it needs.
 */
class bb_app_App{
	public bb_app_App bb_App_new(){
		bb_app.bb_device=new bb_app_AppDevice().bb_AppDevice_new(this);
		return this;
	}
	public int bbm_OnCreate(){
		return 0;
	}
	public int bbm_OnUpdate(){
		return 0;
	}
	public int bbm_OnRender(){
		return 0;
	}
	public int bbm_OnResume(){
		return 0;
	}
	public int bbm_OnSuspend(){
		return 0;
	}
}
