/*
 * Level-select screen that places twenty markers at fixed positions, draws a flag on each level
 * below the highest unlocked one, and bobs a cursor under the selected marker. Keys or a touch
 * within 50 pixels of a marker move the selection. Confirming an unlocked level stores it in
 * GameDatas.curLv and opens the Dialog face; a locked level shows a prompt instead. LoadFace runs
 * setup in stages, with data on stage 1 and bitmaps and music on stage 2, and ExitFace releases
 * them.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;
import GameData.GameDatas;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;
import com.umeng.analytics.game.UMGameAgent;

public class FaceChoose extends BaseClass{
    Bitmap[] imxg;
	Bitmap imback;
	/**
	 * Twenty x,y marker positions on a 1280x720 layout; index i stands for level i+1.
	 */
	int [][]point;
	int timeTween;
	public MediaPlayer mediaPlayer;
	/**
	 * Vertical offset of the cursor, changed by Tween on every update.
	 */
	int y=0;
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			timeTween=0;
			// The cursor starts on the highest unlocked level, so MaxLv 3 gives Option 2.
			Option = DATA.MaxLv-1;
			point = new int[][]{ {285,110},{445,195},{235,250},{90,360}
									,{400,300},{610,380},{690,240},{870,355}
									,{1050,280},{1170,160},{1170,400},{985,455}
									,{650,475},{315,420},{90,490},{270,600}
									,{490,520},{770,610},{880,540},{1100,550}	};
			break;
		}
		
	}

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imxg = new Bitmap[5];
			for(int i=0;i<imxg.length;i++){
				imxg[i]= Tools.readBitMap(DATA.context, Tools.Imgid("xg",i));
			}
			imback=Tools.readBitMap(DATA.context, R.drawable.back);
			mediaPlayer = MediaPlayer.create(DATA.context, R.raw.choose);
		break;
		}
		
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		imxg = null;
		imback=null;
		Tools.releaseMusic(mediaPlayer);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (DATA.FirstPlayGame == 0) {
			DATA.FirstPlayGame = 1;
		}
		g.drawBitmap(imxg[0],0,0,paint);
		for (int i=0;i<point.length;i++) {
			// A flag is drawn only for levels below MaxLv; with MaxLv 3 that is indices 0 and 1.
			if (DATA.MaxLv > i + 1) {
				g.drawBitmap(imxg[1],point[i][0],point[i][1]-imxg[1].getHeight(),paint);
			}
		}

		// The cursor is centred horizontally on the selected marker and shifted down by the bob
		// offset.
		g.drawBitmap(imxg[2],point[Option][0]-imxg[2].getWidth()/2,point[Option][1]+y,paint);
		// PtTYPE 0 draws back and confirm buttons in the corners; any other value draws one image
		// centred at the bottom.
		if (DATA.PtTYPE == 0) {
			g.drawBitmap(imback,1280-imback.getWidth()-30,30,paint);
			Tools.paintSF(imxg[3],g, 1280 - imxg[3].getWidth()/2-30 + Mc.offsetX,  720 - imxg[3].getHeight()/2 - 30,
					imxg[3].getWidth()/2,imxg[3].getHeight()/2,
					1.0f,paint);
		}else {
			g.drawBitmap(imxg[4],(1280-imxg[4].getWidth())/2,720-imxg[4].getHeight()-10,paint);

		}

		
	}
	
	/**
	 * With cycle 6 the counter runs 1,2,3,4,5,0, so y falls on three updates and rises on three,
	 * netting zero each cycle.
	 */
	public void Tween(int cycle){
		timeTween++;
		if(timeTween >= cycle)
			timeTween = 0;
		if(timeTween< cycle/2){
			y--;
		}else{
			y++;
		}
	}

	@Override
	public void upData(MC Mc) {
		Tools.playerMusic(DATA.isMusic,mediaPlayer, 41000, 50);
		Tween(6);
	}

	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
		
	}

	@Override
	public void ComeFace(MC Mc) {
		eFace=FACE.CanvasIndex;
		Mc.Face.GotoFace(new  byte[]{1,1,1,2} , (byte)4);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
		
	}

	@Override
	public void keyPressed(int key, MC Mc) {
		if(DATA.isEffect)DATA.instance.playSounds(9);
		switch(key){
		case 12:
		case 16:
			// 19 is the last index of point.
			if(Option<19){
				Option ++;
			}
			break;
		case 14:
		case 18:
			if(Option>0){
				Option --;
			}
			break;
		case 66:
			// A level is playable only when Option+1 is at most MaxLv.
			if(Option < DATA.MaxLv){
                GameDatas.curLv= Option + 1;
				Mc.Face.Dialog.ComeFace(Mc);
				UMGameAgent.startLevel(""+ GameDatas.curLv);
			}else{
				Mc.Face.ItemTwos.ComeFace("系统提示：请先消灭上一波海盗！");
			}
			break;
		}
	}

	@Override
	public void onTouchDown(float x, float y) {
		if(DATA.isEffect)DATA.instance.playSounds(9);
		for(int i=0;i<point.length;i++){
			// Each hit box is a 100x100 square centred on a marker, and the first match wins.
			if(x>=point[i][0]-50 && x<=point[i][0]+50 && y>=point[i][1]-50 && y<=point[i][1]+50){
				Option = i;
				break;
			}
		}
		// The top-right area, padded 60 pixels beyond the back image, returns to Menu.
		if(x>=1280 - imback.getWidth() - 60 &&  x<=1280 &&  y>=0 && y <= imback.getHeight() + 60 ){
			DATA.instance.Face.Menu.ComeFace(DATA.instance);
		}
		// The bottom-right area around imxg[3] confirms the selection the same way key 66 does.
		if(x>=1280 - imxg[3].getWidth()- 60 && x<=1280 && y >= 720 - imxg[3].getHeight()- 60 && y <= 720){
			if(Option < DATA.MaxLv){
                GameDatas.curLv= Option + 1;
				DATA.instance.Face.Dialog.ComeFace(DATA.instance);
			}else{
				DATA.instance.Face.ItemTwos.ComeFace("系统提示：请先消灭上一波海盗！");
			}
		}

	}

	@Override
	public void onTouchUp(float x, float y) {
		
	}

	@Override
	public void onTouchMove(float x, float y) {
		
	}
    

}
