/*
 * Robolectric tests drive the game as a player would. Each builds the activity with Play.start,
 * advances whole frames with Play.frames and taps with Play.tap. It then checks Play.seen's
 * one-line summary (screen, minutes picked, music, activities started) or fields of bb__MyApp.
 * Time is counted in frames at 30 a second, so 9000 frames is a 5-minute session. menu and session
 * are shared starting points. drawn renders one more frame and reports what the canvas shadow
 * recorded, for checks on rect positions and picture counts.
 */
package com.rallabex.breathingforlife1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/**
 * One test for each thing the game does, through MonkeyGame with the start's frames and taps.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest{
	// the logo takes 75 frames and the title 150; the menu takes over on the next
	static bb__MyApp menu(){
		bb__MyApp a=Play.start();
		Play.frames( 226 );
		return a;
	}
	static bb__MyApp session(){
		bb__MyApp a=menu();
		// 250,340 is the start button, the same spot RulesTest builds it at, so this starts a
		// session at the default 5 minutes.
		Play.tap( 250,340 );
		return a;
	}
	// draws one frame and tells what it drew: the pictures, then the rects
	static String drawn(){
		// This also advances the game one update. The history was cleared by the last Play.frames,
		// so it holds only this frame's draws.
		MonkeyGame.app.onDrawFrame( null );
		ShadowCanvas canvas=shadowOf( MonkeyGame.app.graphics.canvas );
		String s=canvas.getDescription();
		// Rects are appended one per line in draw order, so endsWith checks the last rects drawn.
		for( int i=0;i<canvas.getRectPaintHistoryCount();++i ) s+="\n"+canvas.getDrawnRect( i ).rect;
		return s;
	}
	static int count( String part,String in ){
		// part is a regex, and limit -1 keeps trailing empty pieces, so pieces minus one is the
		// match count even when a match ends the string.
		return in.split( part,-1 ).length-1;
	}
	static void assertSeen( String expected,bb__MyApp a ){
		assertEquals( expected,Play.seen( a ) );
	}

	@Test
	public void launchShowsLogoThenTitleThenMenu(){
		bb__MyApp a=Play.start();
		// The checks sit at the edges of each screen's span, so a change of one frame in the
		// timings fails here.
		Play.frames( 74 );
		assertSeen( "logo; 5 min picked; no music",a );
		Play.frames( 150 );
		assertSeen( "title; 5 min picked; no music",a );
		Play.frames( 1 );
		assertSeen( "menu; 5 min picked; no music",a );
	}
	@Test
	public void titleFadesInAndOutThenMenuShows(){
		bb__MyApp a=Play.start();
		// Counted from the title's start: alpha is full by frame 20, still full at 75 and zero at
		// 149; two frames later the mode is menu.
		Play.frames( 75+20 );
		assertEquals( 1.0f,a.bb_titlealpha,0 );
		Play.frames( 55 );
		assertEquals( 1.0f,a.bb_titlealpha,0 );
		Play.frames( 74 );
		assertEquals( 0.0f,a.bb_titlealpha,0 );
		Play.frames( 2 );
		assertEquals( "menu",a.bb_rallabex.bb_mode );
	}
	@Test
	public void lengthButtonsPickTicks(){
		bb__MyApp a=menu();
		// Row 440 holds the length buttons: x 550, 400 and 250 pick 20, 10 and 5 minutes, which is
		// 36000, 18000 and 9000 frames at 1800 a minute.
		Play.tap( 550,440 );
		assertEquals( 36000,a.bb_maxbreathetime );
		// The last rect marks the picked button: a 136x68 box centred on 550,440.
		assertTrue( drawn().endsWith( "\nRectF(482.0, 406.0, 618.0, 474.0)" ) );
		Play.tap( 400,440 );
		assertEquals( 18000,a.bb_maxbreathetime );
		Play.tap( 250,440 );
		assertEquals( 9000,a.bb_maxbreathetime );
	}
	@Test
	public void startBeginsSessionWithLoopingMusic(){
		bb__MyApp a=menu();
		Play.tap( 400,440 );
		Play.tap( 250,340 );
		assertSeen( "session: inhale, 10:00 left; 10 min picked; music",a );
		assertTrue( MonkeyGame.app.audio.music.isLooping() );
		// Half volume is read through the shadow's left channel.
		assertEquals( 0.5f,shadowOf( MonkeyGame.app.audio.music ).getLeftVolume(),0 );
	}
	@Test
	public void breathingPhasesFollowTheirLengths(){
		bb__MyApp a=session();
		Play.frames( 53 );
		// The last rect is the bar's fill, 3.6 of its 600, which matches 54 of 9000 frames: these
		// 53 plus the one drawn runs.
		assertTrue( drawn().endsWith( "RectF(272.0, 176.0, 400.0, 304.0)\nRectF(100.0, 400.0, 700.0, 410.0)\nRectF(100.0, 400.0, 103.6, 410.0)" ) );
		// lengths[i] frames are spent in breathemode i before one more frame moves to phases[i];
		// the first count subtracts the 54 frames already run.
		int[] lengths={ 108,48,135,48 };
		String[] phases={ "hold","exhale","hold","inhale" };
		for( int i=0;i<4;++i ){
			Play.frames( lengths[i]-(i==0 ? 54 : 0) );
			assertEquals( i,a.bb_breathemode );
			Play.frames( 1 );
			assertTrue( Play.seen( a ).startsWith( "session: "+phases[i] ) );
		}
		// 343 frames have run: 9000-343=8657 ticks, which is 288 whole seconds, shown as 4:48.
		assertSeen( "session: inhale, 4:48 left; 5 min picked; music",a );
	}
	@Test
	public void pauseFreezesPhaseAndTimeAndPlayGoesOn(){
		bb__MyApp a=session();
		// 750,440 toggles pause; 200 frames later the summary is unchanged, so both phase and
		// countdown stopped.
		Play.tap( 750,440 );
		String paused=Play.seen( a );
		Play.frames( 200 );
		assertEquals( paused,Play.seen( a ) );
		assertTrue( paused.contains( "paused" ) );
		int left=a.bb_breathetime;
		Play.tap( 750,440 );
		Play.frames( 1 );
		// The tap and the extra frame make three frames, and the countdown ran in two of them.
		assertEquals( left-2,a.bb_breathetime );
	}
	@Test
	public void helpToggles(){
		bb__MyApp a=session();
		// 750,60 toggles help on and then off.
		Play.tap( 750,60 );
		assertTrue( Play.seen( a ).contains( ", help;" ) );
		Play.tap( 750,60 );
		assertFalse( Play.seen( a ).contains( "help" ) );
	}
	@Test
	public void sessionEndReturnsToMenuAndStopsMusic(){
		bb__MyApp a=session();
		// One frame short of 9000 the session is still running; at 9000 it returns to the menu
		// with the music stopped.
		Play.frames( 8999 );
		assertTrue( Play.seen( a ).startsWith( "session" ) );
		Play.frames( 1 );
		assertSeen( "menu; 5 min picked; no music",a );
	}
	@Test
	public void exitLeavesSessionThenFadesOutOfMenu(){
		bb__MyApp a=session();
		// 32,32 steps back: from a session it goes to the menu, and from the menu it starts the
		// exit.
		Play.tap( 32,32 );
		assertSeen( "menu; 5 min picked; no music",a );
		Play.tap( 32,32 );
		assertSeen( "logo, exiting; 5 min picked; no music",a );
	}
	@Test
	public void panelHandsOverToOtherApps(){
		bb__MyApp a=menu();
		// The menu shows one picture 160 wide; the open panel shows five.
		assertEquals( 1,count( "width=160.0",drawn() ) );
		Play.tap( 700,400 );
		assertSeen( "panel; 5 min picked; no music",a );
		assertEquals( 5,count( "width=160.0",drawn() ) );
		// Each of the four panel taps starts an activity, a share chooser and then three views,
		// which seen lists in start order.
		Play.tap( 200,100 );
		Play.tap( 400,100 );
		Play.tap( 200,240 );
		Play.tap( 400,240 );
		assertSeen( "panel; 5 min picked; no music"
			+"; started android.intent.action.CHOOSER null "+a.bb_rallabex.bb_shareapptext
			+"; started android.intent.action.VIEW http://www.nimbus.example/ null"
			+"; started android.intent.action.VIEW market://search?q=pub:%22NIMBUS%22 null"
			+"; started android.intent.action.VIEW market://details?id=com.example.breathingforlife null",a );
		assertTrue( a.bb_rallabex.bb_appsuspended );
		// 700,400 closes the panel again, and the length buttons still work afterwards.
		Play.tap( 700,400 );
		Play.tap( 550,440 );
		assertSeen( "menu; 20 min picked; no music",a );
	}
	@Test
	public void leavingAfterHandOverKeepsAppAndReturnShowsLogo(){
		bb__MyApp a=menu();
		Play.tap( 700,400 );
		Play.tap( 400,100 );
		// Calling seen drains the started activities so that they don't appear in later summaries.
		Play.seen( a );
		// pause and resume model leaving for the other app and coming back.
		Play.game.pause();
		assertFalse( MonkeyGame.app.dead );
		Play.game.resume();
		assertFalse( a.bb_rallabex.bb_appsuspended );
		assertSeen( "logo; 5 min picked; no music",a );
		Play.frames( 76 );
		assertSeen( "menu; 5 min picked; no music",a );
	}
	@Test
	public void backIsAnEscapePressAndTheActivityStays() throws IOException{
		Play.start();
		// Back is sent as a down and then an up; the activity must still be running afterwards.
		Play.step( "back" );
		assertFalse( Play.game.get().isFinishing() );
	}
	// pointers as id,x,y triples
	static void touch( int action,float... p ){
		// Integer division drops any partial triple at the end.
		int n=p.length/3;
		MotionEvent.PointerProperties[] props=new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords=new MotionEvent.PointerCoords[n];
		for( int i=0;i<n;++i ){
			props[i]=new MotionEvent.PointerProperties();
			props[i].id=(int)p[i*3];
			coords[i]=new MotionEvent.PointerCoords();
			coords[i].x=p[i*3+1];
			coords[i].y=p[i*3+2];
		}
		// All pointers travel in one MotionEvent, so a multi-pointer action carries every
		// pointer's position.
		MonkeyGame.view.dispatchTouchEvent( MotionEvent.obtain( 0,0,action,n,props,coords,0,0,1,1,0,0,0,0 ) );
	}
	@Test
	public void touchesBecomeKeysByPointerId(){
		Play.start();
		gxtkInput input=MonkeyGame.app.input;
		touch( MotionEvent.ACTION_DOWN,0,10,20 );
		// The index bits pick pointer 1, id 3, going down while id 0 stays down and moves to
		// 11,21.
		touch( MotionEvent.ACTION_POINTER_DOWN|1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT,0,11,21,3,300,400 );
		assertEquals( 1,input.KeyDown( gxtkInput.KEY_TOUCH0+3 ) );
		assertEquals( 300,input.touchX[3],0 );
		assertEquals( 400,input.touchY[3],0 );
		// Pointer id 0 is also mouse button 0 and supplies the mouse position.
		assertEquals( 1,bb_input.bb_MouseDown( 0 ) );
		assertEquals( 11,bb_input.bb_MouseX(),0 );
		assertEquals( 21,bb_input.bb_MouseY(),0 );
		touch( MotionEvent.ACTION_POINTER_UP|1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT,0,11,21,3,300,400 );
		assertEquals( 0,input.KeyDown( gxtkInput.KEY_TOUCH0+3 ) );
		// Lifting id 3 leaves id 0 down.
		assertEquals( 1,input.KeyDown( gxtkInput.KEY_TOUCH0 ) );
		touch( MotionEvent.ACTION_UP,0,11,21 );
		assertEquals( 0,bb_input.bb_MouseDown( 0 ) );
	}
}
