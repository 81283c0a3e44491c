/*
 * Runs a ship selection and upgrade screen for three ships. LoadFace fills in the data (tag 1) and
 * the bitmaps and music (tag 2). Keys drive a hand cursor across three focus zones, and touches
 * hit the same buttons directly. curPartID picks the zone and Option picks the row within it, and
 * together they choose the hand position in render and the action in key0/key1/key2. A touch on an
 * upgrade button shrinks it and sets selectPending; upData opens the upgrade dialog a few frames
 * later and onTouchUp restores the size. curChooseShipID is copied into GameDatas.curPlayerID
 * whenever it changes, and it selects the ship's level table, button row and portrait.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;
import GameData.GameDatas;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;

public class FaceDialogue
        extends BaseClass {
    /**
     * Ship index 0..2. It picks one of ShipData1/2/3, the btnScale row, the portrait backImages[id
     * + 1] and the hand coordinate tables, so it must stay in that range.
     */
    private int curChooseShipID;
    /**
     * Focus zone for key input: 0 is the left ship column, 1 is the upgrade rows of the current
     * ship, and 2 is the single bottom-right start position. Option is only meaningful together
     * with this value.
     */
    public int curPartID;
    Bitmap backImage, startImage, handImage;
    Bitmap[] backImages;
    /**
     * Score thresholds in ascending order. render tests them from the last one down, so the
     * highest threshold reached wins.
     */
    int needPower[], needAdd[];
    public MediaPlayer mediaPlayer;
    /**
     * Added to 1 as the start image's scale factor in non-PtTYPE-1 mode. InitDatas sets it to 0
     * and nothing else here changes it.
     */
    float scale;
    /**
     * One row per ship, sized 2, 4 and 6 to match that ship's upgrade rows. An entry becomes 0.9
     * while its button is touched and returns to 1 on touch up.
     */
    float btnScale[][];

    /**
     * Counts upData calls since a touched upgrade button set selectPending; it is only advanced
     * while that flag is true.
     */
    float selectTimer;
    boolean selectPending;

    public FaceDialogue() {
    }

    @Override
    public void InitClass(byte LoadTag) {
    }

    @Override
    public void LoadFace(byte LoadTag) {
        // InitClass is empty, InitDatas acts only on tag 1 and InitImage only on tag 2. A single
        // call therefore runs at most one of the two, and both tags are needed before render can
        // work.
        InitClass(LoadTag);
        InitDatas(LoadTag);
        InitImage(LoadTag);
    }

    @Override
    public void InitDatas(byte LoadTag) {
        switch (LoadTag) {
            case 1:
                // Opens on the highest unlocked ship and makes it the global player ship too, so
                // both ids start out equal.
                GameDatas.curPlayerID = curChooseShipID = getMaxUnlockedShipID();
                curPartID = 1;
                Option = 0;
                // Medal thresholds. With a score of 6000, render passes 5000 but not 20000 and
                // shows the third-tier badge.
                needPower = new int[] {
                               200, 1000, 5000, 20000, 99999};
                needAdd = new int[] {
                    5, 10, 20, 30, 50};
                scale = 0f;
                // Row lengths equal the upgrade row counts (2, 4, 6) used by drawShipBtn, key1 and
                // onTouchDown for ships 0, 1 and 2.
                btnScale = new float[][] {
                    {
                        1f, 1f}
                    , {
                        1f, 1f, 1f, 1f}
                    , {
                        1f, 1f, 1f, 1f, 1f, 1f}
                };
                selectTimer = 0;
                selectPending = false;
                break;
        }
    }

    /**
     * Scans every entry and keeps the last index whose value is positive, so {1, 0, 1} gives 2. If
     * no entry is positive or the array is empty it returns 0, the ship that is always selectable.
     */
    private int getMaxUnlockedShipID() {
        int maxID = 0;
        for (int i = 0; i < DATA.ShipData.length; i++) {
            if (DATA.ShipData[i] > 0) {
                maxID = i;
            }
        }
        return maxID;
    }

    @Override
    public void InitImage(byte LoadTag) {
        switch (LoadTag) {
            case 2:
                // Index use as seen in render: 0 is the background, 1..3 the ship portraits, 4..9
                // the medal tiers, 10 the digit strip for renderN, 11 the overlay for locked
                // slots, 12 a level pip and 13 the upgrade button.
                backImages = new Bitmap[14];
                for (int i = 0; i < backImages.length; i++) {
                    backImages[i] = Tools.readBitMap(DATA.context, Tools.Imgid("uplevel", i));
                }
                backImage = Tools.readBitMap(DATA.context, R.drawable.back);
                startImage = Tools.readBitMap(DATA.context, R.drawable.xg3);
                handImage = Tools.readBitMap(DATA.context, R.drawable.hand);
                mediaPlayer = MediaPlayer.create(DATA.context, R.raw.shop);

                break;
        }
    }

    @Override
    public void ComeFace(MC Mc) {
        // The byte array and the 15 are handed unchanged to GotoFace; their meaning lives there.
        eFace = FACE.CanvasIndex;
        Mc.Face.GotoFace(new byte[] {
                         1, 1, 1, 3}, (byte) 15);
    }

    @Override
    public void render(Canvas canvas, Paint paint, MC Mc) {
        // The background goes first so that pips, buttons, portrait and numbers drawn after it
        // stay visible.
        canvas.drawBitmap(backImages[0], 0, 0, paint);
        drawShipBtn(canvas, paint);
        canvas.drawBitmap(backImages[curChooseShipID + 1], 380, 167, paint);
        Tools.renderN(canvas, backImages[10], DATA.GamePlayerScore, 230, 55, 24, 24, paint);
        // Shows the power of GameDatas.curPlayerID, which every ship switch here keeps equal to
        // curChooseShipID.
        Tools.renderN(canvas, backImages[10], GameDatas.getShipPower(GameDatas.curPlayerID), 770, 130, 24, 24, paint);
        //勋章
        if (DATA.GamePlayerScore >= needPower[4]) {
            canvas.drawBitmap(backImages[9], 580, 55, paint);
            Tools.renderN(canvas, backImages[10], 50, 1010, 60, 24, 24, paint);
        } else if (DATA.GamePlayerScore >= needPower[3]) {
            canvas.drawBitmap(backImages[8], 580, 55, paint);
            Tools.renderN(canvas, backImages[10], 30, 1010, 60, 24, 24, paint);
        } else if (DATA.GamePlayerScore >= needPower[2]) {
            canvas.drawBitmap(backImages[7], 580, 55, paint);
            Tools.renderN(canvas, backImages[10], 20, 1010, 60, 24, 24, paint);
        } else if (DATA.GamePlayerScore >= needPower[1]) {
            canvas.drawBitmap(backImages[6], 580, 55, paint);
            Tools.renderN(canvas, backImages[10], 10, 1010, 60, 24, 24, paint);
        } else if (DATA.GamePlayerScore >= needPower[0]) {
            canvas.drawBitmap(backImages[5], 580, 55, paint);
            Tools.renderN(canvas, backImages[10], 5, 1010, 60, 24, 24, paint);
        } else {
            canvas.drawBitmap(backImages[4], 580, 55, paint);
            Tools.renderN(canvas, backImages[10], 0, 1010, 60, 24, 24, paint);
        }
        // Only slots 1 and 2 can show the locked overlay; ship 0 is never covered.
        if (DATA.ShipData[1] == 0) {
            canvas.drawBitmap(backImages[11], 80, 300, paint);
        }
        if (DATA.ShipData[2] == 0) {
            canvas.drawBitmap(backImages[11], 80, 465, paint);
        }
        // PtTYPE 1 is the key-driven mode. It draws the start image at full size plus the help
        // line and hand cursor. The other mode draws a back button and a scaled start image for
        // touch.
        if (DATA.PtTYPE == 1) {
            canvas.drawBitmap(startImage, 1280 - startImage.getWidth() - 60 +
                              DATA.instance.offsetX, 720 - startImage.getHeight() -
                              30, paint);
        }
        if (DATA.PtTYPE == 1) {
            Tools.paintString(canvas, Color.BLACK, "返回键返回上级，方向键控制小手选择选项，OK键确定选择", 640,
                        680, 1000, 30, "zt/hk.ttf",
                        Paint.Align.CENTER, paint);
            // Each coordinate table is indexed by Option, so Option must stay within 0..2 in zone
            // 0 and within 0..1, 0..3 or 0..5 in zone 1 depending on the ship. The key handlers
            // keep it inside these ranges when moving; a value out of range would throw here.
            switch (curPartID) {
                case 0:
                    canvas.drawBitmap(handImage,
                                      Mc.offsetX +
                                      new int[] {
                                      225, 225, 225}
                                      [Option],
                                      Mc.offsetY +
                                      new int[] {
                                      245, 415, 585}[Option], paint);
                    break;
                case 1:
                    switch (curChooseShipID) {
                        case 0:
                            canvas.drawBitmap(handImage,
                                              Mc.offsetX +
                                              new int[] {1090, 1090}
                            [Option],
                            Mc.offsetY +
                            new int[] {
                            340, 412}
                            [Option], paint);
                            break;
                        case 1:
                            canvas.drawBitmap(handImage,
                                              Mc.offsetX +
                                              new int[] {
                                              1090, 1090, 1090, 1090}
                                              [Option],
                                              Mc.offsetY +
                                              new int[] {
                                              276, 348, 420, 492}[Option], paint);
                            break;
                        case 2:
                            canvas.drawBitmap(handImage,
                                              Mc.offsetX +
                                              new int[] {
                                              1090, 1090, 1090, 1090, 1090, 1090}
                                              [Option],
                                              Mc.offsetY +
                                              new int[] {
                                              200, 272, 344, 416, 488, 560}[Option], paint);
                            break;
                    }
                    break;
                case 2:
                    // Zone 2 has a single position, so Option is not used for it.
                    canvas.drawBitmap(handImage, Mc.offsetX + 1200, Mc.offsetY + 640, paint);
                    break;
            }
        } else {
            // Touch-mode layout. The back image sits at the top right, matching the hit box in
            // onTouchDown that leads to the Choose face.
            canvas.drawBitmap(backImage, 1280 - backImage.getWidth() - 30, 30, paint);
            Tools.paintSF(startImage, canvas, 1280 - startImage.getWidth() / 2 - 30 +
                    Mc.offsetX, 720 - startImage.getHeight() / 2 - 30,
                    startImage.getWidth() / 2, startImage.getHeight() / 2, 1 + scale, paint);
        }

    }

    /**
     * For the current ship, each row draws one pip per upgrade level, 37 px apart, so level 5 puts
     * the last pip at 805 + 4 * 37 = 953. The rows' upgrade buttons are drawn 72 px apart, each
     * scaled by its btnScale entry.
     */
    private void drawShipBtn(Canvas canvas, Paint paint) {
        switch (curChooseShipID) {
            case 0:
                //绘制升级储量
                for (int i = 0; i < DATA.ShipData1[0]; i++) {
                    canvas.drawBitmap(backImages[12], 805 + i * 37, 330, paint);
                }
                for (int i = 0; i < DATA.ShipData1[1]; i++) {
                    canvas.drawBitmap(backImages[12], 805 + i * 37, 401, paint);
                }
                //绘制升级按钮
                for (int i = 0; i < 2; i++) {
                    // A btnScale of 0.9 after a touch makes the pressed button draw smaller until
                    // onTouchUp resets it to 1.
                    Tools.paintSF(backImages[13],
                            canvas,
                            1083,
                            i * 72 + 348,
                            backImages[13].getWidth() / 2,
                            backImages[13].getHeight() / 2,
                            btnScale[0][i],
                            paint);

                }
                break;
            case 1:
                for (int i = 0; i < DATA.ShipData2[0]; i++) {
                    canvas.drawBitmap(backImages[12], 805 + i * 37, 258, paint);
                }
                for (int i = 0; i < DATA.ShipData2[1]; i++) {
                    canvas.drawBitmap(backImages[12], 805 + i * 37, 329, paint);
                }
                for (int i = 0; i < DATA.ShipData2[2]; i++) {
                    canvas.drawBitmap(backImages[12], 805 + i * 37, 400, paint);
                }
                for (int i = 0; i < DATA.ShipData2[3]; i++) {
                    canvas.drawBitmap(backImages[12], 805 + i * 37, 471, paint);
                }
                for (int i = 0; i < 4; i++) {
                    Tools.paintSF(backImages[13],
                            canvas,
                            1083,
                            i * 72 + 276,
                            backImages[13].getWidth() / 2,
                            backImages[13].getHeight() / 2,
                            btnScale[1][i],
                            paint);

                }
                break;
            case 2:
                for (int i = 0; i < DATA.ShipData3[0]; i++) {
                    canvas.drawBitmap(backImages[12], 802 + i * 37, 190, paint);
                }
                for (int i = 0; i < DATA.ShipData3[1]; i++) {
                    canvas.drawBitmap(backImages[12], 802 + i * 37, 257, paint);
                }
                for (int i = 0; i < DATA.ShipData3[2]; i++) {
                    canvas.drawBitmap(backImages[12], 802 + i * 37, 329, paint);
                }
                for (int i = 0; i < DATA.ShipData3[3]; i++) {
                    canvas.drawBitmap(backImages[12], 802 + i * 37, 400, paint);
                }
                for (int i = 0; i < DATA.ShipData3[4]; i++) {
                    canvas.drawBitmap(backImages[12], 802 + i * 37, 471, paint);
                }
                for (int i = 0; i < DATA.ShipData3[5]; i++) {
                    canvas.drawBitmap(backImages[12], 802 + i * 37, 541, paint);
                }
                for (int i = 0; i < 6; i++) {
                    Tools.paintSF(backImages[13],
                            canvas,
                            1083,
                            i * 72 + 200,
                            backImages[13].getWidth() / 2,
                            backImages[13].getHeight() / 2,
                            btnScale[2][i],
                            paint);

                }
                break;
        }
    }

    @Override
    public void upData(MC Mc) {
        // Called every frame, so the music handling keeps running while the screen is shown.
        Tools.playerMusic(DATA.isMusic, mediaPlayer, 34000, 50);
        // a touched upgrade button opens its dialog a few frames later
        if (selectPending) {
            selectTimer += 1;
            // The dialog opens on the fourth upData after the touch. Clearing the flag and the
            // timer afterwards makes each touch open only one dialog.
            if (selectTimer >= 4) {
                switch (curChooseShipID) {
                    case 0:
                        // Dialog id is Option * 5 + base + current level, with base 3, 13 or 33
                        // for ships 0, 1 and 2. For example, ship 1, row 2 at level 3 gives 2 * 5
                        // + 13 + 3 = 26. The ranges 3..12, 13..32 and 33..62 do not overlap each
                        // other or the unlock ids 1 and 2.
                        if (DATA.ShipData1[Option] < 5) {
                            DATA.instance.Face.Twos.ComeFace("是否使用500个勋章升级当前战舰？",
                                    Option * 5 + 3 + DATA.ShipData1[Option], 100);
                        } else {
                            DATA.instance.Face.ItemTwos.ComeFace("提示：已经满级！");
                        }
                        break;
                    case 1:
                        if (DATA.ShipData2[Option] < 5) {
                            DATA.instance.Face.Twos.ComeFace("是否使用500个勋章升级当前战舰？",
                                    Option * 5 + 13 + DATA.ShipData2[Option], 100);
                        } else {
                            DATA.instance.Face.ItemTwos.ComeFace("提示：已经满级！");
                        }
                        break;
                    case 2:
                        if (DATA.ShipData3[Option] < 5) {
                            DATA.instance.Face.Twos.ComeFace("是否使用500个勋章升级当前战舰？",
                                    Option * 5 + 33 + DATA.ShipData3[Option], 100);
                        } else {
                            DATA.instance.Face.ItemTwos.ComeFace("提示：已经满级！");
                        }
                        break;
                }
                selectPending = false;
                selectTimer = 0;
            }
        }
    }

    @Override
    public void keyPressed(int pkey, MC Mc) {
        // Every key press plays the click sound when effects are on, even keys that do nothing.
        if (DATA.isEffect) {
            DATA.instance.playSounds(9);
        }
        // The focus zone alone decides which handler reads the key; the key codes are the same in
        // all three.
        switch (curPartID) {
            case 0:
                key0(pkey, Mc);
                break;
            case 1:
                key1(pkey, Mc);
                break;
            case 2:
                key2(pkey, Mc);
                break;
        }
    }

    public void key0(int pkey, MC Mc) {
        switch (pkey) {
            case 18: // up
                Option--;
                // Up and down wrap around the three ship rows.
                if (Option < 0) {
                    Option = 2;
                }
                break;
            case 12: // down
                Option++;
                if (Option > 2) {
                    Option = 0;
                }
                break;
            case 14: // left
            case 16: // right
                // Sideways moves focus into the upgrade rows and resets to the top row, which
                // exists for every ship.
                if (curPartID == 0) {
                    curPartID = 1;
                    Option = 0;
                }
                break;
            case 66: // OK
                switch (Option) {
                    case 0:
                        // Ship 0 needs no unlock check. Option is reset only on an actual switch,
                        // which puts the hand back on the first ship row.
                        if (curChooseShipID != 0) {
                            curChooseShipID = 0;
                            GameDatas.curPlayerID = 0;
                            Option = 0;
                        }
                        break;
                    case 1:
                        // A locked ship opens the unlock dialog with id 1 or 2 and second argument
                        // 300 instead of selecting it; selection only happens once ShipData marks
                        // it unlocked.
                        if (DATA.ShipData[1] == 0) {
                            Mc.Face.Twos.ComeFace("战舰还未解锁，是否使用5000个勋章解锁？", 1, 300);
                        } else {
                            if (curChooseShipID != 1) {
                                curChooseShipID = 1;
                                GameDatas.curPlayerID = 1;
                                Option = 0;
                            }
                        }
                        break;
                    case 2:
                        if (DATA.ShipData[2] == 0) {
                            Mc.Face.Twos.ComeFace("战舰还未解锁，是否使用10000个勋章解锁？", 2, 300);
                        } else {
                            if (curChooseShipID != 2) {
                                curChooseShipID = 2;
                                GameDatas.curPlayerID = 2;
                                Option = 0;
                            }
                        }
                        break;
                }
                break;
        }
    }

    public void key1(int pkey, MC Mc) {
        switch (pkey) {
            case 18: // up
                // Moving up past the first upgrade row passes focus to the start position with
                // Option 0, which key2 requires for OK.
                if (Option > 0) {
                    Option--;
                } else {
                    curPartID = 2;
                    Option = 0;
                }
                break;
            case 12: // down
                if (Option < new int[] {
                    1, 3, 5}[curChooseShipID]) {
                    Option++;
                } else {
                    curPartID = 2;
                    Option = 0;
                }
                break;
            case 14: // left
            case 16: // right
                if (curPartID != 0) {
                    curPartID = 0;
                    Option = 0;
                }
                break;
            case 66: // OK
                switch (curChooseShipID) {
                    case 0:
                        // Same dialog ids as the delayed touch path in upData, but reached through
                        // Mc.Face instead of DATA.instance.Face.
                        if (DATA.ShipData1[Option] < 5) {
                            Mc.Face.Twos.ComeFace("是否使用500个勋章升级当前战舰？",
                                    Option * 5 + 3 + DATA.ShipData1[Option], 100);
                        } else {
                            Mc.Face.ItemTwos.ComeFace("提示：已经满级！");
                        }
                        break;
                    case 1:
                        if (DATA.ShipData2[Option] < 5) {
                            Mc.Face.Twos.ComeFace("是否使用500个勋章升级当前战舰？",
                                    Option * 5 + 13 + DATA.ShipData2[Option], 100);
                        } else {
                            Mc.Face.ItemTwos.ComeFace("提示：已经满级！");
                        }
                        break;
                    case 2:
                        if (DATA.ShipData3[Option] < 5) {
                            Mc.Face.Twos.ComeFace("是否使用500个勋章升级当前战舰？",
                                    Option * 5 + 33 + DATA.ShipData3[Option], 100);
                        } else {
                            Mc.Face.ItemTwos.ComeFace("提示：已经满级！");
                        }
                        break;
                }
                break;
        }
    }

    public void key2(int pkey, MC Mc) {
        switch (pkey) {
            case 18: // up
                // Up from the start position lands on the last upgrade row of the current ship and
                // down lands on the first, closing the vertical loop.
                curPartID = 1;
                Option = new int[] {
                         1, 3, 5}[curChooseShipID];
                break;
            case 12: // down
                curPartID = 1;
                Option = 0;
                break;
            case 14: // left
            case 16: // right
                if (curPartID != 0) {
                    curPartID = 0;
                    Option = 0;
                }
                break;
            case 66: // OK
                // Every shown key path into zone 2 sets Option to 0, so OK always starts the game
                // from there.
                if (Option == 0) {
                    Mc.Face.Game.ComeFace(Mc, 0);
                }
                break;
        }
    }

    @Override
    public void ExitFace(MC Mc) {
        // After FreeImage the bitmaps are null, so render and onTouchDown would fail until
        // LoadFace with tag 2 runs again.
        FreeDatas();
        FreeImage();
        FreeClass();
    }

    @Override
    public void FreeClass() {

    }

    @Override
    public void FreeDatas() {

    }

    @Override
    public void FreeImage() {
        backImages = null;
        handImage = null;
        startImage = null;
        backImage = null;
        // The media player is released here, which is why InitImage creates a fresh one on each
        // image load.
        Tools.releaseMusic(mediaPlayer);
    }

    @Override
    public void onTouchDown(float tx, float ty) {
        if (DATA.isEffect) {
            DATA.instance.playSounds(9);
        }
        // The start hit box extends 60 px left of and above the start image, up to the 1280x720
        // corner. It is checked in every mode, even when the key-driven layout is shown.
        if (tx >= 1280 - startImage.getWidth() - 60 && tx <= 1280 &&
            ty >= 720 - startImage.getHeight() - 60 && ty <= 720
                ) {
            DATA.instance.Face.Game.ComeFace(DATA.instance, 0);
        }
        // The button column spans x 1043 to 1043 plus the button width. Row i starts at y = base +
        // 72 * i, with base 321, 249 or 173 for ships 0, 1 and 2. For example, ship 1 row 2 covers
        // y 393 to 393 plus the button height.
        if (tx >= 1043 && tx <= backImages[13].getWidth() + 1043) {
            // Looping over the ship's btnScale row limits hits to rows that exist for that ship.
            for (int i = 0; i < btnScale[curChooseShipID].length; i++) {
                switch (curChooseShipID) {
                    case 0:
                        if (ty >= i * 72 + 321 && ty <= backImages[13].getHeight() +
                            321 + i * 72) {
                            Option = i;
                            // Option records the touched row so that upData and onTouchUp act on
                            // that same button.
                            btnScale[curChooseShipID][Option] = 0.9f;
                            selectPending = true;
                        }
                        break;
                    case 1:
                        if (ty >= i * 72 + 249 && ty <= backImages[13].getHeight() +
                            249 + i * 72) {
                            Option = i;
                            btnScale[curChooseShipID][Option] = 0.9f;
                            selectPending = true;
                        }
                        break;
                    case 2:
                        if (ty >= i * 72 + 173 && ty <= backImages[13].getHeight() +
                            173 + i * 72) {
                            Option = i;
                            btnScale[curChooseShipID][Option] = 0.9f;
                            selectPending = true;
                        }
                        break;
                }

            }
        }
        // The back hit box is the back image plus 60 px of margin, measured from the top right
        // corner.
        if (tx >= 1280 - backImage.getWidth() - 60 && tx <= 1280 &&
            ty >= 0 && ty <= backImage.getHeight() + 60) {
            DATA.instance.Face.Choose.ComeFace(DATA.instance);
        }
        // Ship slots are x 80..320 and 158 px tall on a 172 px pitch. Slot 1, for example, covers
        // y 278..436. A locked slot opens the same unlock dialogs as key0.
        if (tx >= 80 && tx <= 320) {
            for (int i = 0; i < 3; i++) {
                if (ty >= i * 172 + 106 && ty <= i * 172 + 264) {
                    switch (i) {
                        case 0:
                            if (curChooseShipID != 0) {
                                curChooseShipID = 0;
                                GameDatas.curPlayerID = 0;
                                Option = 0;
                            }
                            break;
                        case 1:
                            if (DATA.ShipData[1] == 0) {
                                DATA.instance.Face.Twos.ComeFace("战舰还未解锁，是否使用5000个勋章解锁？", 1, 300);
                            } else {
                                if (curChooseShipID != 1) {
                                    curChooseShipID = 1;
                                    GameDatas.curPlayerID = 1;
                                    Option = 0;
                                }
                            }
                            break;
                        case 2:
                            if (DATA.ShipData[2] == 0) {
                                DATA.instance.Face.Twos.ComeFace("战舰还未解锁，是否使用10000个勋章解锁？", 2, 300);
                            } else {
                                if (curChooseShipID != 2) {
                                    curChooseShipID = 2;
                                    GameDatas.curPlayerID = 2;
                                    Option = 0;
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onTouchUp(float tx, float ty) {
        // Restores only the button at the current Option. Any other button left at 0.9 keeps its
        // smaller size.
        if (btnScale[curChooseShipID][Option] != 1f) {
            btnScale[curChooseShipID][Option] = 1f;
        }
    }

    @Override
    public void onTouchMove(float tx, float ty) {
    }
}
