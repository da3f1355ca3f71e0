/*
 * Hosts the game in one Android activity whose GLSurfaceView uses the static app as its renderer.
 * onCreate runs bbInit and then bbMain, and ends the process if app is still null afterwards. The
 * other lifecycle calls go to both the view and app. Touch and back-key events become key presses
 * and pointer coordinates on app.input. The three statics let the nested view reach app without an
 * instance of the activity.
 */
package com.rallabex.breathingforlife1;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Method;

public class MonkeyGame extends Activity{
    static MonkeyView view;
    static MonkeyGame activity;
    /**
     * These are static so that the static nested MonkeyView can read app.
     */
    static gxtkApp app;
    public void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        activity=this;
        setContentView( R.layout.main );
        view=(MonkeyView)findViewById( R.id.monkeyview );
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        try{
            bb_.bbInit();
            bb_.bbMain();
        }catch( Throwable t ){
            // Any throwable during start-up clears app, so the check below ends the process rather
            // than running a half-built app.
            app=null;
        }
        if( app==null ) System.exit( 0 );
        // The hardware volume keys then adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        view.setRenderer( app );
        // Frames draw only on request; the first one is requested explicitly.
        view.setRenderMode( GLSurfaceView.RENDERMODE_WHEN_DIRTY );
        view.requestRender();
    }
    public void onRestart(){
        super.onRestart();
    }
    public void onStart(){
        super.onStart();
    }
    public void onResume(){
        super.onResume();
        // The GL view is resumed and paused along with the activity, as GLSurfaceView requires for
        // its render thread.
        view.onResume();
        app.InvokeOnResume();
    }
    public void onPause(){
        super.onPause();
        // When app reports dead, the process ends here instead of suspending.
        if(app.dead) {
            System.exit(0);
        }
        view.onPause();
        app.InvokeOnSuspend();
    }
    public void onStop(){
        super.onStop();
    }
    public void onDestroy(){
        super.onDestroy();
    }
    public void onBackPressed(){
        // 27 is the escape key code
        if( app!=null ){
            // A down and up pair makes the back key arrive as one full key stroke. Because super
            // is not called, the activity is not finished by default.
            app.input.OnKeyDown( 27 );
            app.input.OnKeyUp( 27 );
        }
    }
    public static class MonkeyView extends GLSurfaceView{
        public MonkeyView( Context context ){
            super( context );
        }
        public MonkeyView( Context context,AttributeSet attrs ){
            super( context,attrs );
        }
        public boolean onTouchEvent( MotionEvent event ){
            // Before the app exists the touch is reported as unhandled.
            if( app==null ) return false;
            Method getPointerCount,getPointerId,getX,getY;
            // The multitouch accessors are looked up by reflection on every event. If any of them
            // is missing, the catch handles the first pointer only.
            try{
                Class cls=event.getClass();
                Class types[]={ Integer.TYPE };
                getPointerCount=cls.getMethod( "getPointerCount" );
                getPointerId=cls.getMethod( "getPointerId",types );
                getX=cls.getMethod( "getX",types );
                getY=cls.getMethod( "getY",types );
            }catch( NoSuchMethodException e ){
                // no multitouch support: track a single pointer
                gxtkInput input=app.input;
                switch( event.getAction() ){
                case MotionEvent.ACTION_DOWN:
                    input.OnKeyDown( gxtkInput.KEY_TOUCH0 );
                    break;
                case MotionEvent.ACTION_UP:
                    input.OnKeyUp( gxtkInput.KEY_TOUCH0 );
                    break;
                case MotionEvent.ACTION_MOVE:
                }
                // Coordinates are stored on every action, moves included, so touchX[0] and
                // touchY[0] follow the finger.
                input.touchX[0]=event.getX();
                input.touchY[0]=event.getY();
                return true;
            }
            try{
                gxtkInput input=app.input;
                Object args[]=new Object[1];
                int action=event.getAction(),pid;
                // ACTION_MASK strips the pointer index bits. For a second finger going down,
                // action 0x0105 gives code ACTION_POINTER_DOWN and index 1.
                int code=action & MotionEvent.ACTION_MASK;
                // Only pointer down and up events carry an index. Other actions use index 0 to get
                // the id of the first pointer.
                if( code==MotionEvent.ACTION_POINTER_DOWN || code==MotionEvent.ACTION_POINTER_UP ){
                    args[0]=new Integer( action>>MotionEvent.ACTION_POINTER_ID_SHIFT );
                    pid=(Integer)getPointerId.invoke(event,(Object[])args);
                }else{
                    args[0]=new Integer( 0 );
                    pid=(Integer)getPointerId.invoke(event,(Object[])args);
                }
                // The key is KEY_TOUCH0 plus the pointer id, so pointer id 2 presses KEY_TOUCH0+2.
                switch( code ){
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    input.OnKeyDown( gxtkInput.KEY_TOUCH0+pid );
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    input.OnKeyUp( gxtkInput.KEY_TOUCH0+pid );
                    break;
                case MotionEvent.ACTION_MOVE:
                }
                // Each active pointer's position is stored by pointer id rather than index, so a
                // finger keeps its slot when others lift.
                int n=(Integer)getPointerCount.invoke(event);
                for( int i=0;i<n;++i ){
                    args[0]=new Integer( i );
                    int pid2=(Integer)getPointerId.invoke(event,(Object[])args);
                    input.touchX[pid2]=(Float )getX.invoke(event,(Object[])args);
                    input.touchY[pid2]=(Float )getY.invoke(event,(Object[])args);
                }
            }catch( Exception e ){
            }
            return true;
        }
    }
}
