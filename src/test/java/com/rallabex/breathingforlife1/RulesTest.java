/*
 * Each test first calls Play.start, or GameTest.menu, because the modules read devices that only a
 * started app sets.
 */
package com.rallabex.breathingforlife1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the game rests on: buttons, images, music and the app's life.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest{
	@Test
	public void buttonClicksOnlyOnReleaseOverIt(){
		Play.start();
		bb_gui_GuiButton b=new bb_gui_GuiButton().bb_GuiButton_new( "start.png","","",250,340 );
		Play.touch( MotionEvent.ACTION_DOWN,250,340 );
		assertFalse( b.bbm_Update() );
		Play.touch( MotionEvent.ACTION_UP,250,340 );
		// A release over the button clicks once; the next Update, with no new press, reports
		// nothing.
		assertTrue( b.bbm_Update() );
		assertFalse( b.bbm_Update() );
		// dragged off the 140x60 picture and let go there
		Play.touch( MotionEvent.ACTION_DOWN,250,340 );
		b.bbm_Update();
		// 371 is 31 below the centre, past the 30-pixel half height of the 60-high picture, so
		// this release is off the button.
		Play.touch( MotionEvent.ACTION_MOVE,250,371 );
		b.bbm_Update();
		Play.touch( MotionEvent.ACTION_UP,250,371 );
		assertFalse( b.bbm_Update() );
		// Moving back over it after the release still does not click.
		Play.touch( MotionEvent.ACTION_MOVE,250,340 );
		assertFalse( b.bbm_Update() );
	}
	@Test
	public void imagesLoadFromAssetsByFlagsAndFrames(){
		Play.start();
		assertNull( bb_graphics.bb_LoadImage( "missing.png",1,1 ) );
		assertNull( bb_graphics.bb_LoadImage( "",1,1 ) );
		bb_graphics_Image middle=bb_graphics.bb_LoadImage( "start.png",1,1 );
		assertEquals( 140,middle.bbm_Width() );
		assertEquals( 60,middle.bbm_Height() );
		assertEquals( 70,middle.bb_tx,0 );
		assertEquals( 30,middle.bb_ty,0 );
		// Flags 0 keep the corner handle, and two frames halve 140 to 70.
		bb_graphics_Image corner=bb_graphics.bb_LoadImage( "start.png",2,0 );
		assertEquals( 70,corner.bbm_Width() );
		assertEquals( 0,corner.bb_tx,0 );
		// The five-argument load takes the frame width as given.
		assertEquals( 32,bb_graphics.bb_LoadImage( "font.png",32,64,11,1 ).bbm_Width() );
	}
	@Test
	public void musicVolumeHoldsNowAndLaterAndMissingMusicDoesNotPlay(){
		Play.start();
		// With flags 0 the music does not loop.
		assertEquals( 0,bb_audio.bb_PlayMusic( "ingame.m4a",0 ) );
		assertFalse( MonkeyGame.app.audio.music.isLooping() );
		bb_audio.bb_SetMusicVolume( 0.25f );
		assertEquals( 0.25f,shadowOf( MonkeyGame.app.audio.music ).getLeftVolume(),0 );
		// A missing asset returns -1 and leaves no player, even though music was playing before.
		assertEquals( -1,bb_audio.bb_PlayMusic( "missing.m4a",1 ) );
		assertNull( MonkeyGame.app.audio.music );
	}
	@Test
	public void appResumesOnlyAfterASuspendAndDiesOnAThrowingFrame(){
		bb__MyApp a=GameTest.menu();
		// A resume with no suspend before it is ignored, so the mode stays menu.
		MonkeyGame.app.InvokeOnResume();
		assertEquals( "menu",a.bb_rallabex.bb_mode );
		// With bb_rallabex null, the next update throws; onDrawFrame catches it and sets dead.
		a.bb_rallabex=null;
		Play.frames( 1 );
		assertTrue( MonkeyGame.app.dead );
	}
}
