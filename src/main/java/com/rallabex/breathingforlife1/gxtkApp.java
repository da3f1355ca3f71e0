/*
 * Renderer that the GL view calls on its own thread. The first surface size creates the app once.
 * Each drawn frame then runs update and render and books the next frame 1000/updateRate ms later,
 * e.g. 16 ms at 60. The flags dead, created and suspended gate these calls, and the constructor
 * publishes this instance as MonkeyGame.app.
 */
package com.rallabex.breathingforlife1;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of MonkeyView: it owns the devices and drives the app, one update and one render a
 * frame at the update rate.
 */
class gxtkApp implements GLSurfaceView.Renderer{
	gxtkGraphics graphics=new gxtkGraphics();
	gxtkInput input=new gxtkInput();
	gxtkAudio audio=new gxtkAudio();
	boolean dead,created,suspended;
	int updateRate=60;

	gxtkApp(){
		MonkeyGame.app=this;
	}
	public void onSurfaceCreated( GL10 gl,EGLConfig config ){
	}
	// The app is created once the surface gives the device its size.
	public void onSurfaceChanged( GL10 gl,int width,int height ){
		graphics.SetSize( width,height );
		if( !created ){
			created=true;
			OnCreate();
		}
	}
	// A frame that throws kills the app; MonkeyGame ends it at the next pause.
	public void onDrawFrame( GL10 gl ){
		if( dead ) return;
		try{
			OnUpdate();
			graphics.BeginRender();
			OnRender();
			graphics.EndRender();
		}catch( Throwable t ){
			dead=true;
		}
		// This also runs after a caught throw, so one more frame is requested; that frame returns
		// at the dead check and books no further frames.
		MonkeyGame.view.postDelayed( MonkeyGame.view::requestRender,1000/updateRate );
	}
	void InvokeOnResume(){
		// Resume only follows a suspend of a created app, so a repeated resume, or one before
		// creation, is ignored.
		if( created && suspended ){
			suspended=false;
			OnResume();
		}
	}
	void InvokeOnSuspend(){
		if( created && !suspended ){
			suspended=true;
			OnSuspend();
		}
	}
	int SetUpdateRate( int hertz ){
		updateRate=hertz;
		return 0;
	}
	int OnCreate(){ return 0; }
	int OnUpdate(){ return 0; }
	int OnRender(){ return 0; }
	int OnResume(){ return 0; }
	int OnSuspend(){ return 0; }
}
