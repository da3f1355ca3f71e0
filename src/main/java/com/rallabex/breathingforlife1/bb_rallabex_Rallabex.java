/*
 * Drives four screens: a logo splash, a menu with one button, a control panel of link buttons and
 * an exit splash. The bb_mode string selects what bbm_Update and bbm_Draw do, and bbm_ChooseMode
 * switches it, resetting the fade counters for startup and exit. After bb_Rallabex_new, call
 * bbm_Update and then bbm_Draw each frame, because drawing reads the fade values and button flags
 * that updating sets. Panel buttons pass one of the text fields, which start empty here, to extern
 * to share or open a link.
 */
package com.rallabex.breathingforlife1;

class bb_rallabex_Rallabex 
{				
    /**
     * Set true whenever a panel button hands off to another app; this class never clears it.
     */
    boolean bb_appsuspended = false;
	String bb_mode = ""; 
	/**
	 * Fade frame counter; it advances by two per frame while the fade runs.
	 */
	int bb_logotime = 0;
	float bb_logoalpha = 0.0F;
	bb_graphics_Image bb_rallabex_logo = null;
	bb_graphics_Image bb_rallabex_web = null;
	bb_gui_GuiButton bb_share = null;
	bb_gui_GuiButton bb_visitwebsite = null;
	bb_gui_GuiButton bb_viewotherapps = null;
	bb_gui_GuiButton bb_rateourapp = null;
	bb_gui_GuiButton bb_gotopanel = null;
	bb_gui_GuiButton bb_backtomenu = null;			
	String bb_visitsitetext = "";
	String bb_shareappsubject = "";
	String bb_shareapptext = "";
	String bb_viewotherapptext = "";
	String bb_rateapptext = "";

    /**
     * Unknown mode strings are stored anyway, and bbm_Update and bbm_Draw then do nothing for
     * them.
     */
    public void bbm_ChooseMode(String bbt_smode)
    {
        bb_mode=bbt_smode;
	    if(bb_mode.compareTo("startup")==0){
	  	    //init mode
	  	    bb_logotime=0;
	  	    bb_logoalpha=0.0F;
	    }else if(bb_mode.compareTo("menu")==0){
	  	    //init mode
	    }else if(bb_mode.compareTo("control panel")==0){
	  	    //init mode
	    }else if(bb_mode.compareTo("exit")==0){
	  	    //init mode
	  	    bb_logotime=0;
	  	    bb_logoalpha=0.0F;	  	    
	    }
    }
    
    public bb_rallabex_Rallabex bb_Rallabex_new()
    {
        bb_mode="startup";
        bb_logotime=0;
 	    bb_logoalpha=0.0F;
 	    bb_rallabex_logo = bb_graphics.bb_LoadImage("rallabex_logo.png",1,1);
 	    bb_rallabex_web = bb_graphics.bb_LoadImage("rallabex_website.png",1,1);
 	    // Positions are in 480x800 or 800x480 layout units, matching the buttons' own scaling.
 	    // bb_gotopanel and bb_backtomenu share one image and spot but are used in different modes.
 	    if(bb_graphics.bb_DeviceWidth()<bb_graphics.bb_DeviceHeight()){ 	   
 		    // Empty hover and press file names are passed here. If those loads yield null, the
 		    // button draws its normal image, tinted while hovering.
 		    bb_share = new bb_gui_GuiButton().bb_GuiButton_new("share1.png","","",100.0F,240.0F);
 		    bb_visitwebsite = new bb_gui_GuiButton().bb_GuiButton_new("visit1.png","","",335.0F,240.0F);
 		    bb_viewotherapps = new bb_gui_GuiButton().bb_GuiButton_new("otherapps1.png","","",100.0F,470.0F);
 		    bb_rateourapp = new bb_gui_GuiButton().bb_GuiButton_new("rateapp1.png","","",335.0F,470.0F);
 		    bb_gotopanel = new bb_gui_GuiButton().bb_GuiButton_new("soniqcontrol.png","","",100.0F,720.0F);
 		    bb_backtomenu = new bb_gui_GuiButton().bb_GuiButton_new("soniqcontrol.png","","",100.0F,720.0F);
 	    }else{ 	    	
 		    bb_share = new bb_gui_GuiButton().bb_GuiButton_new("share1.png","","",200.0F,100.0F);
 		    bb_visitwebsite = new bb_gui_GuiButton().bb_GuiButton_new("visit1.png","","",400.0F,100.0F);
 		    bb_viewotherapps = new bb_gui_GuiButton().bb_GuiButton_new("otherapps1.png","","",200.0F,240.0F);
 		    bb_rateourapp = new bb_gui_GuiButton().bb_GuiButton_new("rateapp1.png","","",400.0F,240.0F);
 		    bb_gotopanel = new bb_gui_GuiButton().bb_GuiButton_new("soniqcontrol.png","","",700.0F,400.0F);
 		    bb_backtomenu = new bb_gui_GuiButton().bb_GuiButton_new("soniqcontrol.png","","",700.0F,400.0F);
 	    }
  	    return this;
    }
    
    // returns 1 while the logo sequence is still running
    public int bbm_Update()
    {
 	    int status = 0;
 	    if(bb_mode.compareTo("startup")==0){
 		    // After n frames the counter is 2n, so the fade returns 1 for 75 frames. It fades in
 		    // for 37 frames, with alpha clamping at 1 after 20, then out for 38 frames, with alpha
 		    // clamping at 0 near frame 71.
 		    bb_logotime++;
 		    // With no logo the fade is skipped and 0 is returned at once. Nothing here leaves
 		    // startup, so another mode must be chosen through bbm_ChooseMode.
 		    if(bb_logotime<150 && bb_rallabex_logo!=null){
 			    bb_logotime++;
 			    if(bb_logotime<75){
 			      	bb_logoalpha += 0.05F;
 				    if(bb_logoalpha > 1.0F){
 				       bb_logoalpha=1.0F;
 			    	}
 			    }else{
 				    bb_logoalpha -= 0.03F;
 				    if(bb_logoalpha < 0.0F){
 				       bb_logoalpha=0.0F;
 				    }
 			    }	 		
 			    status=1;
 		    }
 	    }else if(bb_mode.compareTo("menu")==0){
  	        // Separate button objects keep separate press state, so the release that opens the
  	        // panel does not also press bb_backtomenu in the same spot.
  	        if(bb_gotopanel!=null && bb_gotopanel.bbm_Update()){bbm_ChooseMode("control panel");}   		
    	}else if(bb_mode.compareTo("control panel")==0){    		
    		if(bb_backtomenu!=null && bb_backtomenu.bbm_Update()){bbm_ChooseMode("menu");}   	    	
    	    if(bb_share!=null && bb_share.bbm_Update()){bb_appsuspended=true;extern.shareApp(bb_shareapptext);}   		    		    	    
    	    if(bb_visitwebsite!=null && bb_visitwebsite.bbm_Update()){bb_appsuspended=true;extern.launchBrowser(bb_visitsitetext);}   	    
    	    if(bb_viewotherapps!=null && bb_viewotherapps.bbm_Update()){bb_appsuspended=true;extern.launchBrowser(bb_viewotherapptext);}
    	    if(bb_rateourapp!=null && bb_rateourapp.bbm_Update()){bb_appsuspended=true;extern.launchBrowser(bb_rateapptext);}    		
    	}else if(bb_mode.compareTo("exit")==0){
  		    // Same fade as startup; once it ends, or at once if there is no logo, the app exits.
  		    bb_logotime++;
 		    if(bb_logotime<150 && bb_rallabex_logo!=null){
 			    bb_logotime++;
 			    if(bb_logotime<75){
 			      	bb_logoalpha += 0.05F;
 				    if(bb_logoalpha > 1.0F){
 				       bb_logoalpha=1.0F;
 			    	}
 			    }else{
 				    bb_logoalpha -= 0.03F;
 				    if(bb_logoalpha < 0.0F){
 				       bb_logoalpha=0.0F;
 				    }
 			    }	 		
 			    status=1;
 		    }else{
 			    MonkeyTools.ExitApp();
 		    }	  		  	    	
    	}
        return status;        
    }
    
    // returns 1 while the logo is being drawn
    public int bbm_Draw()
    {
 	    int status = 0;
        // Only the splash modes clear the screen; menu and panel draw over whatever is already
        // there.
        if(bb_mode.compareTo("startup")==0){     	
  		    bb_graphics.bb_Cls(0.0F,0.0F,0.0F);			          
  		    if(bb_rallabex_logo!=null && bb_logotime<150){  	
  			    // Only the logo fades; alpha is reset to 1 before the web image, so it and later
  			    // drawing stay opaque.
  			    bb_graphics.bb_SetAlpha(bb_logoalpha);
  	            if(bb_graphics.bb_DeviceWidth()<bb_graphics.bb_DeviceHeight()){
  			      	// (240,400) and (400,240) are the centres of the portrait and landscape
  			      	// layouts.
  			      	bb_graphics.bb_DrawImage(bb_rallabex_logo,240.0F,400.0F,0);			  		
  		    	    bb_graphics.bb_SetAlpha(1.0F);
  		    	    bb_graphics.bb_DrawImage(bb_rallabex_web,240.0F,650.0F,0);
  	            }else{  	            	
  			      	bb_graphics.bb_DrawImage(bb_rallabex_logo,400.0F,240.0F,0);			  		
  		    	    bb_graphics.bb_SetAlpha(1.0F);
  		    	    bb_graphics.bb_DrawImage(bb_rallabex_web,400.0F,400.0F,0);
  	            }
  			    status=1;
  		    }							  	    
        }else if(bb_mode.compareTo("control panel")==0){    		        
    		if(bb_backtomenu!=null){bb_backtomenu.bbm_Draw();}
    		if(bb_share!=null){bb_share.bbm_Draw();}   	    
    		if(bb_visitwebsite!=null){bb_visitwebsite.bbm_Draw();}
    		if(bb_viewotherapps!=null){bb_viewotherapps.bbm_Draw();}
    		if(bb_rateourapp!=null){bb_rateourapp.bbm_Draw();}    		      
    	}else if(bb_mode.compareTo("menu")==0){    		        
    		if(bb_gotopanel!=null){bb_gotopanel.bbm_Draw();}    		    		      
    	}else if(bb_mode.compareTo("exit")==0){
  		    bb_graphics.bb_Cls(0.0F,0.0F,0.0F);			          
  		    // Unlike startup, exit draws the logo whatever the counter is, until bbm_Update exits
  		    // the app.
  		    if(bb_rallabex_logo!=null){  	    	
  			    bb_graphics.bb_SetAlpha(bb_logoalpha);
  	            if(bb_graphics.bb_DeviceWidth()<bb_graphics.bb_DeviceHeight()){
  			      	bb_graphics.bb_DrawImage(bb_rallabex_logo,240.0F,400.0F,0);			  		
  		    	    bb_graphics.bb_SetAlpha(1.0F);
  		    	    bb_graphics.bb_DrawImage(bb_rallabex_web,240.0F,650.0F,0);
  	            }else{  	            	
  			      	bb_graphics.bb_DrawImage(bb_rallabex_logo,400.0F,240.0F,0);			  		
  		    	    bb_graphics.bb_SetAlpha(1.0F);
  		    	    bb_graphics.bb_DrawImage(bb_rallabex_web,400.0F,400.0F,0);
  	            }
  			    status=1;
  		    }						
        }
        return status;
     }
}
