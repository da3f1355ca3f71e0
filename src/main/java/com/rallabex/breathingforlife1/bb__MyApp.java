/*
 * Runs a timed breathing exercise laid out on a virtual 800 by 480 screen. bbm_OnCreate loads
 * buttons and images, computes the scale and sets 30 updates per second. bbm_OnUpdate advances the
 * state and bbm_OnRender draws it, and both check the same flags in the same order. A
 * bb_rallabex_Rallabex object switches between startup, menu and exit modes, and in startup or
 * exit mode it takes the whole frame when its call returns nonzero. After a 150-tick title fade
 * the app is either in the menu or in a session, which cycles inhale, hold, exhale, hold until the
 * countdown reaches zero.
 */
package com.rallabex.breathingforlife1;

class bb__MyApp extends bb_app_App{
	bb_rallabex_Rallabex bb_rallabex=null;
	bb_gui_GuiButton bb_exitbutton=null;
	bb_gui_GuiButton bb_startbutton=null;
	bb_gui_GuiButton bb_playbutton=null;
	bb_gui_GuiButton bb_pausebutton=null;
	bb_gui_GuiButton[] bb_timebutton=new bb_gui_GuiButton[3];
	bb_gui_GuiButton bb_helpbreathbutton=null;
	bb_graphics_Image bb_helpbreathimage=null;
	int bb_menumode=0;
	boolean bb_inmenu=false;
	bb_graphics_Image bb_breatheinimage=null;
	bb_graphics_Image bb_breatheoutimage=null;
	bb_graphics_Image bb_holdbreathimage=null;
	bb_graphics_Image bb_backgroundimage=null;
	bb_graphics_Image bb_titleimage=null;
	float bb_titlealpha=.0f;
	int bb_titletime=0;
	bb_graphics_Image bb_fontimage=null;
	/**
	 * Session length is counted in update ticks. At 30 per second, 9000 is 5 minutes, 18000 is 10
	 * and 36000 is 20.
	 */
	int bb_maxbreathetime=0;
	/**
	 * Ticks left in the session. It counts down only while not paused.
	 */
	int bb_breathetime=0;
	/**
	 * Breathing phase: 0 is inhale, 1 hold, 2 exhale and 3 hold, matching the image bbm_OnRender
	 * draws for each.
	 */
	int bb_breathemode=0;
	int bb_inhaletime=0;
	int bb_exhaletime=0;
	int bb_holdtime=0;
	/**
	 * Ticks spent in the current phase. A phase ends once this passes its limit.
	 */
	int bb_xtime=0;
	/**
	 * This flag and bb_pausemode flip between 0 and 1 through 1 minus the value.
	 */
	int bb_togglehelp=0;
	int bb_pausemode=0;
	public bb__MyApp(){
	}
	public bb__MyApp bb_MyApp_new(){
		super.bb_App_new();
		return this;
	}
	/**
	 * Clears the suspended flag and sends the Rallabex state back to "startup" on every resume.
	 */
	public int bbm_OnResume(){
		bb_rallabex.bb_appsuspended=false;
		bb_rallabex.bbm_ChooseMode("startup");
		bb_audio.bb_SetMusicVolume(0.5f);
		return 0;
	}
	/**
	 * Stops the music, then ends the process unless bb_appsuspended is set. bbm_OnResume clears
	 * that flag again.
	 */
	public int bbm_OnSuspend(){
		bb_audio.bb_StopMusic();
	 	if (!bb_rallabex.bb_appsuspended){
			MonkeyTools.ExitApp();
		}
		return 0;
	}
	public int bbm_OnCreate(){
		bb_audio.bb_SetMusicVolume(0.45f);
		bb_rallabex=new bb_rallabex_Rallabex().bb_Rallabex_new();
// android market urls to make it easy
		bb_rallabex.bb_visitsitetext="http://www.nimbus.example/";
		bb_rallabex.bb_shareappsubject="Hey - try out this new game - 'Breathing for Life' by Nimbus!";
		bb_rallabex.bb_shareapptext="Breathing for Life - a great new app by Nimbus - get it here: market://details?id=com.example.breathingforlife";
		bb_rallabex.bb_viewotherapptext="market://search?q=pub:%22NIMBUS%22";
		bb_rallabex.bb_rateapptext="market://details?id=com.example.breathingforlife";
		bb_audio.bb_SetMusicVolume(0.5f);
		// Button positions are in the 800 by 480 layout. Pause and play share one spot because
		// only one of them is shown at a time.
		bb_exitbutton=new bb_gui_GuiButton().bb_GuiButton_new("exit.png","","",32.0f,32.0f);
		bb_startbutton=new bb_gui_GuiButton().bb_GuiButton_new("start.png","","",250.0f,340.0f);
		bb_playbutton=new bb_gui_GuiButton().bb_GuiButton_new("play.png","","",750.0f,440.0f);
		bb_pausebutton=new bb_gui_GuiButton().bb_GuiButton_new("pause.png","","",750.0f,440.0f);
		bb_timebutton[0]=new bb_gui_GuiButton().bb_GuiButton_new("5min.png","","",250.0f,440.0f);
		bb_timebutton[1]=new bb_gui_GuiButton().bb_GuiButton_new("10min.png","","",400.0f,440.0f);
		bb_timebutton[2]=new bb_gui_GuiButton().bb_GuiButton_new("20min.png","","",550.0f,440.0f);
		bb_helpbreathbutton=new bb_gui_GuiButton().bb_GuiButton_new("help.png","","",750.0f,60.0f);
		bb_helpbreathimage=bb_graphics.bb_LoadImage("breathehelp.png",1,1);
		bb_menumode=0;
		bb_inmenu=true;
		bb_breatheinimage=bb_graphics.bb_LoadImage("breathein.png",1,1);
		bb_breatheoutimage=bb_graphics.bb_LoadImage("breatheout.png",1,1);
		bb_holdbreathimage=bb_graphics.bb_LoadImage("holdbreath.png",1,1);
		bb_backgroundimage=bb_graphics.bb_LoadImage("background0.jpg",1,1);
		bb_titleimage=bb_graphics.bb_LoadImage("title1.jpg",1,1);
		bb_titlealpha=.0f;
		bb_titletime=0;
		bb_fontimage=bb_graphics.bb_LoadImage("font.png",32,64,11,1);
		if(bb_fontimage!=null){
			bb_graphics.bb_SetFont(bb_fontimage,48);
		}
		// The scale maps the 800 by 480 layout to the real screen, so a 1600 by 960 device gives
		// 2.0 on both axes.
		bb_.bb_gscalex=bb_graphics.bb_DeviceWidth()/800.0f;
		bb_.bb_gscaley=bb_graphics.bb_DeviceHeight()/480.0f;
		bb_maxbreathetime=9000;
		bb_app.bb_SetUpdateRate(30);
		return 0;
	}
	public int bbm_OnUpdate(){
		// In "exit" or "startup" mode, a nonzero Rallabex update takes the whole frame.
		if(bb_rallabex.bb_mode.compareTo("exit")==0 || bb_rallabex.bb_mode.compareTo("startup")==0){
	 		if(bb_rallabex.bbm_Update()!=0){
				return 0;
			}
		}
		// Alpha rises 0.05 per tick and hits the 1.0 cap by tick 20. It holds at tick 75, then
		// falls 0.015 per tick from tick 76 and reaches 0 around tick 142, before the title ends
		// at 150.
		if(bb_titletime<150 && bb_titleimage!=null){
			bb_titletime+=1;
			if(bb_titletime<75){
				bb_titlealpha+=0.05f;
			}
			if(bb_titletime>75){
				bb_titlealpha-=0.015f;
			}
			if(bb_titlealpha>1.0f){
				bb_titlealpha=1.0f;
			}
			if(bb_titlealpha<.0f){
				bb_titlealpha=.0f;
			}
		}else{
			// The exit button takes a running session back to the menu. In the menu it asks
			// Rallabex for exit mode instead.
			if(bb_exitbutton.bbm_Update()){
				if(!bb_inmenu){
					bb_audio.bb_StopMusic();
					bb_audio.bb_SetMusicVolume(0.5f);
					bb_inmenu=true;
					bb_rallabex.bbm_ChooseMode("menu");
				}else{
					bb_rallabex.bbm_ChooseMode("exit");
				}
			}else{
				if(bb_inmenu){
					// One random value is drawn and discarded on every menu tick.
					bb_random.bb_Rnd(1.0f);
					if(bb_rallabex.bb_mode.compareTo("startup")==0){
						bb_rallabex.bbm_ChooseMode("menu");
					}
					bb_rallabex.bbm_Update();
					if(bb_rallabex.bb_mode.compareTo("menu")==0){
						// If several time buttons fire in one tick, the last one wins.
						for(int i=0;i<=2;i=i+1){
							if(bb_timebutton[i].bbm_Update()){
								if(i==0){
									bb_maxbreathetime=9000;
								}else{
									if(i==1){
										bb_maxbreathetime=18000;
									}else{
										if(i==2){
											bb_maxbreathetime=36000;
										}
									}
								}
							}
						}
						if(bb_startbutton.bbm_Update()){
							bb_inmenu=false;
							bb_breathetime=bb_maxbreathetime;
							bb_breathemode=0;
							bb_inhaletime=108;
							bb_exhaletime=135;
							bb_holdtime=48;
							bb_xtime=0;
							bb_audio.bb_PlayMusic("ingame.m4a",1);
							bb_togglehelp=0;
							bb_pausemode=0;
							// Rnd's result mod 5 picks background0.jpg to background4.jpg.
							int background=(int)bb_random.bb_Rnd(1000.0f);
							background=background % 5;
							bb_backgroundimage=bb_graphics.bb_LoadImage("background"+String.valueOf(background)+".jpg",1,1);
						}
					}
				}else{
					if(bb_helpbreathbutton.bbm_Update()){
						bb_togglehelp=1-bb_togglehelp;
					}
					// Only the visible button is polled: pause while running, play while paused.
					if(bb_pausemode==0){
	 					if(bb_pausebutton.bbm_Update()){
							bb_pausemode=1-bb_pausemode;
						}
					}else{
		 				if(bb_playbutton.bbm_Update()){
							bb_pausemode=1-bb_pausemode;
						}
					}
					// While paused neither counter moves, so both the phase and the countdown
					// freeze.
					if(bb_pausemode==0){
						bb_xtime+=1;
						bb_breathetime-=1;
					}
					if(bb_breathetime<=0){
						bb_inmenu=true;
						bb_audio.bb_StopMusic();
					}
					// The counter is raised before this check, so inhale lasts 109 ticks (about
					// 3.6 s), each hold lasts 49 ticks and exhale lasts 136.
					if(bb_breathemode==0){
						if(bb_xtime>bb_inhaletime){
							bb_breathemode=1;
							bb_xtime=0;
						}
					}else{
						if(bb_breathemode==1){
							if(bb_xtime>bb_holdtime){
								bb_breathemode=2;
								bb_xtime=0;
							}
						}else{
							if(bb_breathemode==2){
								if(bb_xtime>bb_exhaletime){
									bb_breathemode=3;
									bb_xtime=0;
								}
							}else{
								if(bb_breathemode==3){
									if(bb_xtime>bb_holdtime){
										bb_breathemode=0;
										bb_xtime=0;
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public int bbm_OnRender(){
		bb_graphics.bb_Cls(.0f,.0f,.0f);
		// After this scale, every coordinate below is in the 800 by 480 layout.
		bb_graphics.bb_Scale(bb_.bb_gscalex,bb_.bb_gscaley);
		if(bb_rallabex.bb_mode.compareTo("exit")==0 || bb_rallabex.bb_mode.compareTo("startup")==0){
			if(bb_rallabex.bbm_Draw()!=0){
				return 0;
			}
		}
		if(bb_titleimage!=null && bb_titletime<150 ){
			bb_graphics.bb_SetAlpha(bb_titlealpha);
			bb_graphics.bb_DrawImage(bb_titleimage,400.0f,240.0f,.0f,0.78125f,0.9375f,0);
			bb_graphics.bb_SetAlpha(1.0f);
		}else{
			if(bb_inmenu){
				if(bb_titleimage!=null){
					bb_graphics.bb_DrawImage(bb_titleimage,400.0f,240.0f,.0f,0.78125f,0.9375f,0);
				}
				bb_startbutton.bbm_Draw();
				for(int i=0;i<=2;i=i+1){
					// The chosen length gets a 136 by 68 rectangle centred on its button. For the
					// button at x 250 it spans 182 to 318.
					if((bb_maxbreathetime==9000 && i==0) || (bb_maxbreathetime==18000 && i==1) || (bb_maxbreathetime==36000 && i==2)){
						bb_graphics.bb_DrawRect(bb_timebutton[i].bb_x-68.0f,bb_timebutton[i].bb_y-34.0f,136.0f,68.0f);
					}
					bb_timebutton[i].bbm_Draw();
				}
				bb_rallabex.bbm_Draw();
			}else{
				float phaseprogress=.0f;
				bb_graphics.bb_DrawImage(bb_backgroundimage,400.0f,240.0f,.0f,0.78125f,0.9375f,0);
				bb_helpbreathbutton.bbm_Draw();
				if(bb_pausemode==0){
					bb_pausebutton.bbm_Draw();
				}else{
					bb_playbutton.bbm_Draw();
				}
				// With help shown, the bar and label shrink to 0.7 around y 70. The 256 by 128 bar
				// becomes 179.2 by 89.6, and 310.4 = 400 - 89.6 and 25.2 = 70 - 44.8 keep it
				// centred.
				if(bb_togglehelp!=0){
					if(bb_breathemode==0){
						// phaseprogress runs from 0 to 1 over the phase; e.g. xtime 54 of 108 gives a
						// bar 256*0.5*0.7 = 89.6 wide.
						phaseprogress=(float)bb_xtime/bb_inhaletime;
						bb_graphics.bb_DrawRect(310.4f,25.2f,256.0f*phaseprogress*0.7f,89.6f);
						bb_graphics.bb_DrawImage(bb_breatheinimage,400.0f,70.0f,.0f,0.7f,0.7f,0);
					}else{
						if(bb_breathemode==1){
							bb_graphics.bb_DrawRect(310.4f,25.2f,256.0f*0.7f,89.6f);
							bb_graphics.bb_DrawImage(bb_holdbreathimage,400.0f,70.0f,.0f,0.7f,0.7f,0);
						}else{
							if(bb_breathemode==2){
								phaseprogress=(float)bb_xtime/bb_exhaletime;
								bb_graphics.bb_DrawRect(310.4f,25.2f,(256.0f-256.0f*phaseprogress)*0.7f,89.6f);
								bb_graphics.bb_DrawImage(bb_breatheoutimage,400.0f,70.0f,.0f,0.7f,0.7f,0);
							}else{
								if(bb_breathemode==3){
									bb_graphics.bb_DrawImage(bb_holdbreathimage,400.0f,70.0f,.0f,0.7f,0.7f,0);
								}
							}
						}
					}
					bb_graphics.bb_DrawImage(bb_helpbreathimage,400.0f,240.0f,0);
				}else{
					// The full bar is 256 by 128, centred on 400,240 because 272 = 400 - 128 and
					// 176 = 240 - 64. It grows during inhale, stays full on the first hold,
					// shrinks during exhale and is not drawn on the second hold.
					if(bb_breathemode==0){
						phaseprogress=(float)bb_xtime/bb_inhaletime;
						bb_graphics.bb_DrawRect(272.0f,176.0f,256.0f*phaseprogress,128.0f);
						bb_graphics.bb_DrawImage(bb_breatheinimage,400.0f,240.0f,0);
					}else{
						if(bb_breathemode==1){
							bb_graphics.bb_DrawRect(272.0f,176.0f,256.0f,128.0f);
							bb_graphics.bb_DrawImage(bb_holdbreathimage,400.0f,240.0f,0);
						}else{
							if(bb_breathemode==2){
								phaseprogress=(float)bb_xtime/bb_exhaletime;
								bb_graphics.bb_DrawRect(272.0f,176.0f,256.0f-256.0f*phaseprogress,128.0f);
								bb_graphics.bb_DrawImage(bb_breatheoutimage,400.0f,240.0f,0);
							}else{
								if(bb_breathemode==3){
									bb_graphics.bb_DrawImage(bb_holdbreathimage,400.0f,240.0f,0);
								}
							}
						}
					}
				}
				// With 9000 ticks in total and 4500 left, the white fill is 600 * 0.5 = 300 wide
				// over the black track.
				float sessionprogress=(float)(bb_maxbreathetime-bb_breathetime)/bb_maxbreathetime;
				bb_graphics.bb_SetColor(.0f,.0f,.0f);
				bb_graphics.bb_DrawRect(100.0f,400.0f,600.0f,10.0f);
				bb_graphics.bb_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.bb_DrawRect(100.0f,400.0f,600.0f*sessionprogress,10.0f);
				// Ticks become seconds at 30 per second, then m:ss with the seconds zero-padded.
				// For example, 1950 ticks is 65 s, shown as 1:05.
				int secs=bb_breathetime/30;
				int mins=secs/60;
				secs=secs-mins*60;
				if(mins>0){
					if(secs>9){
						bb_graphics.bb_DrawText(String.valueOf(mins)+":"+String.valueOf(secs),400.0f,470.0f,0.5f,0.5f);
					}else{
						bb_graphics.bb_DrawText(String.valueOf(mins)+":0"+String.valueOf(secs),400.0f,470.0f,0.5f,0.5f);
					}
				}else{
					if(secs>9){
						bb_graphics.bb_DrawText("0:"+String.valueOf(secs),400.0f,470.0f,0.5f,0.5f);
					}else{
						bb_graphics.bb_DrawText("0:0"+String.valueOf(secs),400.0f,470.0f,0.5f,0.5f);
					}
				}
			}
			// The exit button is drawn on both the menu and the session screens.
			bb_exitbutton.bbm_Draw();
		}
		return 0;
	}
}
