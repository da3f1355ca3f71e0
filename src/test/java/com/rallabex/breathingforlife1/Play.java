/*
 * Stands in for the host. start builds MonkeyGame, makes the surface calls the GL thread would and
 * returns the app. frames(n) idles the main looper for one frame's time and then draws a frame, n
 * times. tap and step turn script words into touches, key presses, lifecycle moves or screenshots.
 * seen folds the game's state into one readable line. The play test reads a whitespace-separated
 * script from the script property and prints seen after each step.
 */
package com.rallabex.breathingforlife1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: plays the host's part under Robolectric (the 800x480 surface, one onDrawFrame a
 * frame, media info for the MediaPlayer shadow) and follows the script in -Dscript, printing what
 * a player would see after each step. The tests drive the game with the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Play{
	static ActivityController<MonkeyGame> game;

	static bb__MyApp start(){
		// The shadow's looping floods the looper at each loop's end: 50 minutes outlast a session.
		ShadowMediaPlayer.setMediaInfoProvider( source->new ShadowMediaPlayer.MediaInfo( 3000000,0 ) );
		// setup runs the activity through create, start and resume, so the view and MonkeyGame.app
		// exist afterwards.
		game=Robolectric.buildActivity( MonkeyGame.class ).setup();
		MonkeyGame.app.onSurfaceCreated( null,null );
		// The size comes from the view; this call creates the app.
		MonkeyGame.app.onSurfaceChanged( null,MonkeyGame.view.getWidth(),MonkeyGame.view.getHeight() );
		// MonkeyGame.app is a bb_app_AppDevice whose bb_app is the game's bb__MyApp.
		return (bb__MyApp)((bb_app_AppDevice)MonkeyGame.app).bb_app;
	}
	static void frames( int n ){
		for( int i=0;i<n;++i ){
			// Idling runs posted work, such as the requestRender queued by the last frame, over 33
			// ms, one frame at 30 a second.
			ShadowLooper.idleMainLooper( 1000/30,TimeUnit.MILLISECONDS );
			MonkeyGame.app.onDrawFrame( null );
			// Robolectric's legacy canvas describes every draw in a string: clear it each frame
			if( Shadow.extract( MonkeyGame.app.graphics.canvas ) instanceof ShadowLegacyCanvas canvas ) canvas.resetCanvasHistory();
		}
	}
	static void touch( int action,float x,float y ){
		MonkeyGame.view.dispatchTouchEvent( MotionEvent.obtain( 0,0,action,x,y,0 ) );
	}
	// down for one frame, up the next
	static void tap( float x,float y ){
		touch( MotionEvent.ACTION_DOWN,x,y );
		frames( 1 );
		touch( MotionEvent.ACTION_UP,x,y );
		frames( 1 );
	}
	static void step( String s ) throws IOException{
		// A number means that many frames, and x,y means a tap. back, leave and return are the key
		// and lifecycle moves, and shot:name saves the bitmap as target/play/name.png. Any other
		// word throws.
		if( s.matches( "\\d+" ) ){
			frames( Integer.parseInt( s ) );
		}else if( s.contains( "," ) ){
			String[] xy=s.split( "," );
			tap( Float.parseFloat( xy[0] ),Float.parseFloat( xy[1] ) );
		}else if( s.equals( "back" ) ){
			game.get().dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK ) );
			game.get().dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK ) );
		}else if( s.equals( "leave" ) ){
			game.pause();
		}else if( s.equals( "return" ) ){
			game.resume();
		}else if( s.startsWith( "shot:" ) ){
			new File( "target/play" ).mkdirs();
			try( FileOutputStream out=new FileOutputStream( "target/play/"+s.substring( 5 )+".png" ) ){
				MonkeyGame.app.graphics.bitmap.compress( Bitmap.CompressFormat.PNG,100,out );
			}
		}else{
			throw new IllegalArgumentException( s );
		}
	}
	static String seen( bb__MyApp a ){
		bb_rallabex_Rallabex r=a.bb_rallabex;
		String s;
		// The checks run in order, so exit wins over everything, then the startup logo, then
		// title, menu or panel, and otherwise a session.
		if( r.bb_mode.equals( "exit" ) ){
			s="logo, exiting";
		}else if( r.bb_mode.equals( "startup" ) && r.bb_logotime<150 ){
			s="logo";
		}else if( a.bb_titletime<150 ){
			s="title";
		}else if( a.bb_inmenu ){
			s=r.bb_mode.equals( "control panel" ) ? "panel" : "menu";
		}else{
			// breathetime counts frames at 30 a second: 8657 gives 288 s, shown as 4:48.
			int secs=a.bb_breathetime/30;
			s=String.format( "session: %s, %d:%02d left",new String[]{ "inhale","hold","exhale","hold" }[a.bb_breathemode],secs/60,secs%60 )
				+(a.bb_pausemode!=0 ? ", paused" : "")+(a.bb_togglehelp!=0 ? ", help" : "");
		}
		MediaPlayer m=MonkeyGame.app.audio.music;
		String started="";
		// newest first
		for( Intent i;(i=shadowOf( game.get() ).getNextStartedActivity())!=null; ){
			Intent inner=i.getParcelableExtra( Intent.EXTRA_INTENT );
			// Each start is prepended, so the line lists them oldest first; for a chooser, the
			// text is read from the intent it wraps.
			started="; started "+i.getAction()+" "+i.getData()+" "+(inner!=null ? inner : i).getStringExtra( Intent.EXTRA_TEXT )+started;
		}
		// Dividing by 1800 gives minutes, so 9000 shows as 5.
		return s+"; "+a.bb_maxbreathetime/1800+" min picked; "+(m!=null && m.isPlaying() ? "music" : "no music")+started;
	}
	@Test
	public void play() throws IOException{
		bb__MyApp a=start();
		System.out.println( "start: "+seen( a ) );
		// An empty or unset script prints only the start line.
		for( String s:System.getProperty( "script","" ).trim().split( "\\s+" ) ){
			if( s.isEmpty() ) continue;
			step( s );
			System.out.println( s+": "+seen( a ) );
		}
	}
}
