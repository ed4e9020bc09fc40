/*
 * Runs one level of play as a libGDX Screen. Each render call first runs update, which advances a
 * five-value state machine held in the static field state (ready, running, paused, level end, game
 * over). It then draws the world and HUD, and finally draws whichever overlay stage the flags
 * isPause, isShop, ischeckOver and isQuaman select. The buttons are shared objects in
 * DaichienAssets; they are polled each frame with isChecked or isPressed and reset with
 * setChecked(false) once handled. Lives, health, ammo, score, coins and level number live in
 * static fields on other classes, so this screen reads them and resets them on exit, retry or
 * continue. Input is switched among the multiplexer and the overlay stages whenever the visible
 * overlay changes.
 */
package com.drarafen.zombiedaichien.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.Control.DaichienLevel;
import com.drarafen.zombiedaichien.Control.DaichienListener;
import com.drarafen.zombiedaichien.Control.DaichienMang;
import com.drarafen.zombiedaichien.Control.DaichienMauNinja;
import com.drarafen.zombiedaichien.Control.DaichienSave;
import com.drarafen.zombiedaichien.Control.DaichienScore;
import com.drarafen.zombiedaichien.Control.DaichienScreenGame;
import com.drarafen.zombiedaichien.Control.DaichienShopCounter;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;
import com.drarafen.zombiedaichien.Control.DaichienSung;
import com.drarafen.zombiedaichien.Control.DaichienWorld;
import com.drarafen.zombiedaichien.Control.DaichienWorldRender;
import com.drarafen.zombiedaichien.Object.DaichienNinja;
import com.drarafen.zombiedaichien.main.DaichienThayMaTroiDay;

public class DaichienPlayGameScreen implements Screen {

    /**
     * Seconds spent in the running state, used as the clock for the shield animation in draw. It
     * is static, so the constructor zeroes it for each new level.
     */
    public static float time_mau;
    /**
     * Static so the anonymous key handler and pause() can set it. It holds one of the GAME_*
     * values below. Any other value matches no case in update or draw, so nothing happens for it.
     */
    public static int state;
    static final int GAME_OVER = 4;
    static final int GAME_LEVEL_END = 3;
    public static final int GAME_PAUSED = 2;
    public static final int GAME_RUNNING = 1;
    public static final int GAME_READY = 0;
    /**
     * Assigned in the constructor through this.game and used for every setScreen call. Because it
     * is static, the most recently built play screen sets it.
     */
    public static Game game;
    /**
     * Static and shared by every play screen. Each constructor disposes the previous one before
     * making a new one, which is why dispose below leaves it alone.
     */
    static Stage stagePause;

    /**
     * While true, render draws stagePause after the HUD and polls the continue, exit and shop
     * buttons of the pause menu.
     */
    public static boolean isPause = false;

    /**
     * While true, render draws stageShop and polls its two exit buttons. Which of the two is on
     * the stage depends on whether the shop was opened from the pause menu or from the
     * level-complete overlay.
     */
    public static boolean isShop = false;

    /**
     * While true, render shows the level-complete overlay. It also saves the unlock of the next
     * level, and re-arms the button and ad timers on every frame.
     */
    public boolean isQuaman = false;
    /**
     * Raised once by updateGameOver. From then on render adds and draws the game-over table every
     * frame and keeps input on stageGameOver.
     */
    boolean ischeckOver = false;
    /**
     * One-shot latch. The first game-over update turns it into ischeckOver; the level-end and exit
     * paths just clear it.
     */
    boolean checkdiemcao = true;
    /**
     * Seconds counted after check_ad is armed. Once past 3, render calls show_full, unless
     * Daichienzombiedaichiendata.check_ad is true.
     */
    float time_ad = 0f;
    boolean check_ad = false;
    /**
     * Shared timer for the two delays in render: 6 s after a loss and 5 s after a win, before the
     * overlay buttons move on screen.
     */
    float time_over = 0f;
    boolean check_thua = false;
    boolean check_thang = false;

    float stateTimeboss;
    InputMultiplexer inputPlay;
    OrthographicCamera guicam;
    SpriteBatch batcher;
    DaichienWorldRender worldRender;
    Stage stage;
    Stage stageShop;
    Stage stageGameOver;
    Stage stageQuaman;
    /**
     * True only while running. At the end of each render it decides between playing and pausing
     * the level's background track.
     */
    boolean check_am_thanh;
    /**
     * One-shot flags, so the game-over and level-complete sounds play once per screen instance
     * even though update runs every frame.
     */
    boolean check_sound_gameover;
    boolean check_sound_quaman;
    Rectangle bounds_baove;
    Vector3 bound_touch;
    /**
     * Recomputed every frame in draw from the ninja's x position and the doubling flag. It is only
     * added to the banked total by checkScore.
     */
    int score;
    /**
     * Latch that lets this level's score be added to DaichienScore.totalScore once. It is cleared
     * by checkScore and re-armed when play starts.
     */
    boolean checkScore;
    DaichienListener listener;
    DaichienWorld world;


    /**
     * Builds a fresh play screen for the current DaichienLevel.state; retry and continue both
     * create a new instance. The level-complete and game-over buttons start at x of 1110 or more,
     * beyond the 800-wide stage, so they stay out of sight until render moves them in. For
     * example, bt_choitiep_quaman starts at 1560 and is later set to 560.
     */
    public DaichienPlayGameScreen(Game game) {
        time_ad = 0f;
        check_ad = false;
        time_over = 0f;
        check_thua = false;
        check_thang = false;
        DaichienAssets.bt_choitiep_quaman.setBounds(1560, 10, 236, 62);
        DaichienAssets.bt_shop_quaman.setBounds(1280, 10, 236, 62);
        DaichienAssets.bt_thoat_quaman.setBounds(1110, 10, 170, 57);
        DaichienAssets.bt_choilai_gameover.setBounds(1600, 10, 180, 60);
        DaichienAssets.bt_thoat_gameover.setBounds(1110, 10, 180, 60);
        // Cleared here, so the check in render lets show_full run after game over unless this flag
        // is set to true again in the meantime.
        Daichienzombiedaichiendata.check_ad = false;
        // Called once per level start. The matching show_full call comes from render, three
        // seconds after check_ad is armed.
        DaichienThayMaTroiDay.myHandler.request_full();
        // Group.addActor first removes an actor from any parent it already has, so adding these
        // shared buttons again on every construction does not duplicate them.
        DaichienAssets.table_shop.addActor(DaichienAssets.btmua);
        DaichienAssets.table_shop.addActor(DaichienAssets.bt_trangbi);
        this.stateTimeboss = 0;
        inputPlay = new InputMultiplexer(); // xử lý đa sự kiện
        this.game = game;
        DaichienScreenGame.state = 4;
        // The HUD camera spans 800x480 and is centred at (400, 240). HUD coordinates therefore run
        // from 0 to 800 and 0 to 480, with the origin at the bottom left, matching the stages.
        this.guicam = new OrthographicCamera(800, 480);
        guicam.position.set(400, 240, 0);
        this.batcher = new SpriteBatch();
        worldRender = new DaichienWorldRender(batcher, world);
        // Every stage uses the same 800x480 virtual area. Each one is then reset to an
        // orthographic view with a bottom-left origin, so button bounds and HUD positions share
        // one coordinate system.
        stage = new Stage(800, 480, true);
        // The pause stage is static, so the one that the last play screen left is released here.
        if (stagePause != null) {
            stagePause.dispose();
        }
        stagePause = new Stage(800, 480, true);
        stageShop = new Stage(800, 480, true);
        stageGameOver = new Stage(800, 480, true);
        stageQuaman = new Stage(800, 480, true);
        check_am_thanh = true;
        check_sound_gameover = true;
        check_sound_quaman = true;
        ((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800, 480);
        ((OrthographicCamera) stagePause.getCamera()).setToOrtho(false, 800, 480);
        ((OrthographicCamera) stageShop.getCamera()).setToOrtho(false, 800, 480);
        ((OrthographicCamera) stageGameOver.getCamera()).setToOrtho(false, 800, 480);
        ((OrthographicCamera) stageQuaman.getCamera()).setToOrtho(false, 800, 480);
        stage.addActor(DaichienAssets.bt_nhay);
        stage.addActor(DaichienAssets.bt_ban);
        stage.addActor(DaichienAssets.bt_pause);
        bounds_baove = new Rectangle(10, 360, 200, 100);
        bound_touch = new Vector3();
        score = 0;
        // Assigning the static state here also replaces whatever the previous play screen left
        // behind, so every level begins waiting for a touch.
        this.state = GAME_READY;
        this.time_mau = 0;
        checkScore = true;

        // Maps each world event to a one-shot sound. quaichet and bosschet both play
        // sound_bosschet.
        listener = new DaichienListener() {
            @Override
            public void click() {
                DaichienAssets.playSound(DaichienAssets.sound_click);
            }

            @Override
            public void sung1() {
                DaichienAssets.playSound(DaichienAssets.sound_sung1);
            }

            @Override
            public void sung2() {
                DaichienAssets.playSound(DaichienAssets.sound_sung2);
            }

            @Override
            public void sung3() {
                DaichienAssets.playSound(DaichienAssets.sound_sung3);
            }

            @Override
            public void sung4() {
                DaichienAssets.playSound(DaichienAssets.sound_sung4);
            }

            @Override
            public void quaman() {
                DaichienAssets.playSound(DaichienAssets.sound_quaman);
            }

            @Override
            public void chamquai() {
                DaichienAssets.playSound(DaichienAssets.sound_chamquai);
            }

            @Override
            public void anvatpham() {
                DaichienAssets.playSound(DaichienAssets.sound_anvatpham);
            }

            @Override
            public void quaichet() {
                DaichienAssets.playSound(DaichienAssets.sound_bosschet);
            }

            @Override
            public void gameover() {
                DaichienAssets.playSound(DaichienAssets.sound_gameover);
            }

            @Override
            public void bosschet() {
                DaichienAssets.playSound(DaichienAssets.sound_bosschet);
            }
        };
        // The world receives the listener, so events raised inside the world play the sounds
        // above. The renderer is then rebuilt around this world.
        world = new DaichienWorld(listener);
        worldRender = new DaichienWorldRender(batcher, world);
        // xử lý nút nhảy,bắn với android
        inputPlay.addProcessor(stage);
        stage.addActor(DaichienAssets.bt_nhay);
        stage.addActor(DaichienAssets.bt_ban);
        stage.addActor(DaichienAssets.bt_pause);
        // bấm phím bất kỳ thì tạm dừng game
        inputPlay.addProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // SPACE and ENTER jump and fire on the desktop, so they don't pause.
                if (keycode == Input.Keys.SPACE || keycode == Input.Keys.ENTER) {
                    return false;
                }
                DaichienPlayGameScreen.isPause = true;
                DaichienPlayGameScreen.stagePause.addActor(DaichienAssets.table_pause);
                DaichienPlayGameScreen.state = DaichienPlayGameScreen.GAME_PAUSED;
                Gdx.input.setInputProcessor(DaichienPlayGameScreen.stagePause);
                // InputAdapter.keyDown returns false, so the key is reported as unhandled even
                // though the game has paused.
                return super.keyDown(keycode);
            }
        });
    }

    /**
     * Clamps the frame time to 0.1 s, so a long frame (such as after resume) moves the world at
     * most 0.1 s. Negative lives are raised to 0 so the HUD never shows a value below zero.
     */
    public void update(float deltaTime) {
        if (deltaTime > 0.1f) {
            deltaTime = 0.1f;
        }
        if (DaichienMang.mang < 0) {
            DaichienMang.mang = 0;
        }
        // Each branch also sets check_am_thanh, which render reads after drawing to pause or play
        // the music.
        switch (state) {
            case GAME_READY:
                updateReady();
                check_am_thanh = false;
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime);
                check_am_thanh = true;
                break;
            case GAME_PAUSED:
                check_am_thanh = false;
                updatePaused();
                break;
            case GAME_LEVEL_END:
                check_am_thanh = false;
                if (check_sound_quaman) {
                    listener.quaman();
                    check_sound_quaman = false;
                }
                updateLevelEnd();
                break;
            case GAME_OVER:
                check_am_thanh = false;
                if (check_sound_gameover) {
                    listener.gameover();
                    check_sound_gameover = false;
                }
                updateGameOver();
                // Both purchase flags are set back to true on every game-over frame.
                DaichienStatusGame.checkMuaNhanDoi = true;
                DaichienStatusGame.checkMuaDan = true;
                break;
        }
    }

    /**
     * The first touch starts play and re-arms the score latch for this attempt.
     */
    public void updateReady() {
        if (Gdx.input.justTouched()) {
            state = GAME_RUNNING;
            checkScore = true;
        }
    }

    /**
     * Reinstalls the multiplexer and back-key capture every frame. The continue button in the
     * pause menu only changes state, so this is what hands input back to the game controls.
     */
    public void updateRunning(float DeltaTime) {
        Gdx.input.setInputProcessor(inputPlay);
        Gdx.input.setCatchBackKey(true);
        // A jump needs the button held, ninja.state equal to 1 and a vertical velocity above -4.
        // The button is cleared after each jump.
        if (DaichienAssets.bt_nhay.isPressed() && world.ninja.velocity.y > -4) {
            if (world.ninja.state != 3 && world.ninja.state == 1) {
                world.checkJump();
                DaichienAssets.bt_nhay.setChecked(false);
            }

        }
        // Firing uses the checked toggle rather than a hold, so each tap gives one shot through
        // createDan and checkGun_ban. It is blocked while ninja.state is 3 or 4.
        if (DaichienAssets.bt_ban.isChecked()) {
            if (world.ninja.state != 3 && world.ninja.state != 4) {
                world.createDan();
                world.checkGun_ban();
                DaichienAssets.bt_ban.setChecked(false);
            }
        }

        //xử lý nút nhảy bắn trên máy tính
        if (Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
            // Keyboard input is polled with isKeyPressed, so a held SPACE keeps jumping whenever
            // the same conditions as the button are met.
            if (world.ninja.state != 3 && world.ninja.velocity.y > -4 && world.ninja.state == 1) {
                world.checkJump();
            }
        }

        if (Gdx.input.isKeyPressed(Input.Keys.ENTER)) {
            // A held ENTER calls createDan on every frame. Unlike the button, it does not call
            // checkGun_ban.
            if (world.ninja.state != 3) {
                world.createDan();
            }
        }

        // The world steps after the input above, so a jump or shot requested this frame takes
        // effect in this step.
        world.update(DeltaTime);

        if (DaichienAssets.bt_pause.isChecked()) {
            DaichienAssets.playSound(DaichienAssets.sound_click);
            DaichienPlayGameScreen.isPause = true;
            DaichienPlayGameScreen.stagePause.addActor(DaichienAssets.table_pause);
            Gdx.input.setInputProcessor(DaichienPlayGameScreen.stagePause);
            this.state = GAME_PAUSED;
            DaichienAssets.bt_pause.setChecked(false);
        }
        // Falling below y = -5 or ninja.state 4 ends the run. Clearing the stage removes the
        // on-screen controls, and the two flags arm the ad and button timers in render.
        if (world.ninja.state == 4 || world.ninja.position.y < -5) {
            state = GAME_OVER;
            stage.clear();
            check_ad = true;
            check_thua = true;
        }
        time_mau += DeltaTime;

        // Levels 0 to 3 end when the ninja passes x 740, 990, 1240 or 1490, each 250 further on.
        // Levels 4 to 7 end when boss.state reaches 3. This runs after the game-over test, so if
        // both happen in one frame, the level end wins.
        switch (DaichienLevel.state) {
            case 0:
                if (world.ninja.position.x > 740) {
                    this.isQuaman = true;
                    this.state = GAME_LEVEL_END;

                }
                break;
            case 1:
                if (world.ninja.position.x > 990) {
                    this.isQuaman = true;
                    this.state = GAME_LEVEL_END;
                }
                break;
            case 2:
                if (world.ninja.position.x > 1240) {
                    this.isQuaman = true;
                    this.state = GAME_LEVEL_END;
                }
                break;
            case 3:
                if (world.ninja.position.x > 1490) {
                    this.isQuaman = true;
                    this.state = DaichienPlayGameScreen.GAME_LEVEL_END;
                }
                break;
            case 4:
                if (world.boss.state == 3) {
                    this.isQuaman = true;
                    this.state= GAME_LEVEL_END;
                }
                break;
            case 5:
                if (world.boss.state == 3) {
                    this.isQuaman = true;
                    this.state = GAME_LEVEL_END;
                }
                break;
            case 6:
                if (world.boss.state == 3) {
                    this.isQuaman = true;
                    this.state = GAME_LEVEL_END;
                }
                break;
            case 7:
                if (world.boss.state == 3) {
                    this.isQuaman = true;
                    this.state = GAME_LEVEL_END;
                }
                break;
        }
    }

    /**
     * Runs every paused frame. Because addActor removes and re-appends the table, it stays as the
     * stage's last child.
     */
    public void updatePaused() {
        stagePause.addActor(DaichienAssets.table_pause);
    }

    /**
     * Banks this level's score once, then tops resources back up. Lives and ammo are only raised
     * to a floor, while health is set outright: for example 5 lives stay 5 but 1 becomes 3, and
     * 350 bullets stay 350 but 80 become 200.
     */
    public void updateLevelEnd() {
        this.stage.clear();
        if (checkScore) {
            checkScore();
        }
        if (DaichienMang.mang < 3) {
            DaichienMang.mang = 3;
        }
        DaichienMauNinja.mau = 3;
        if (DaichienSung.soDan < 200) {
            DaichienSung.soDan = 200;
        }
        // Clears the latch without raising ischeckOver, so the game-over overlay does not appear
        // after a level end.
        if (checkdiemcao) {
            checkdiemcao = false;
        }
    }

    /**
     * Banks the score once. On the first call it also raises ischeckOver, which makes render show
     * the game-over overlay from then on.
     */
    public void updateGameOver() {
        if (checkScore) {
            checkScore();
        }
        if (checkdiemcao) {
            ischeckOver = true;
            checkdiemcao = false;
        }
    }

    /**
     * The world renderer draws first with its own setup. The batcher is then switched to the HUD
     * camera, so everything after it uses the 800x480 screen coordinates.
     */
    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        worldRender.render();
        guicam.update();
        batcher.setProjectionMatrix(guicam.combined);
        batcher.enableBlending();
        batcher.begin();

        // cấp man
        switch (DaichienLevel.state) {
            case 0:
                batcher.draw(DaichienAssets.man1, 572, 425, 150, 48);
                break;
            case 1:
                batcher.draw(DaichienAssets.man2, 572, 425, 150, 48);
                break;
            case 2:
                batcher.draw(DaichienAssets.man3, 572, 425, 150, 48);
                break;
            case 3:
                batcher.draw(DaichienAssets.man4, 572, 425, 150, 48);
                break;
            case 4:
                batcher.draw(DaichienAssets.man1, 572, 425, 150, 48);
                break;
            case 5:
                batcher.draw(DaichienAssets.man2, 572, 425, 150, 48);
                break;
            case 6:
                batcher.draw(DaichienAssets.man3, 572, 425, 150, 48);
                break;
            case 7:
                batcher.draw(DaichienAssets.man4, 572, 425, 150, 48);
                break;
        }

        // tính điểm
        switch (DaichienStatusGame.check_nhandoi) {
            case 0:
                score = Math.round(world.ninja.position.x) * 10 + 20;
                break;
            case 1:
                score = (Math.round(world.ninja.position.x) * 10 + 20) * 2;
                break;
        }
        if (this.state == GAME_RUNNING) {
            // The displayed total is the banked total plus this level's score plus 100 per star.
            // It is shown only while running.
            DaichienAssets.font.draw(this.batcher, String.valueOf(DaichienScore.totalScore + score + DaichienScore.totalStar * 100), 10, 487);
        }
        // tính máu bảo vệ
        float x_mau = DaichienWorld.checkbaove * 10;
        if (x_mau > 200) {
            x_mau = 200;
        }
        batcher.draw(DaichienAssets.mau1, 10, 397, 200, 32);
        if (x_mau < 200) {
            batcher.draw(DaichienAssets.mau_boss1, 14, 403, x_mau, 23);
        }
        // When state_baove is 1, the animated bar is drawn over the fill, looping on time_mau.
        if (world.ninja.state_baove == 1) {
            batcher.draw(DaichienAssets.animation_mau.getKeyFrame(time_mau, true), 14, 403, 190, 23);
        }

        batcher.draw(DaichienAssets.icon_dan, 310, 445, 49, 40);
        DaichienAssets.font2.draw(batcher, "x" + String.valueOf(DaichienSung.soDan), 370, 487);

        batcher.draw(DaichienAssets.icon_traitim, 310, 400, 50, 42);
        DaichienAssets.font2.draw(this.batcher, "x" + String.valueOf(DaichienMang.mang), 370, 450);
        // The full-screen icon_chet overlay is drawn while state_chamquai is 1 and ninja.state is
        // neither 3 nor 4.
        if (world.ninja.state_chamquai == 1 && world.ninja.state != 3 && world.ninja.state != 4) {
            batcher.draw(DaichienAssets.icon_chet, 0, 0, 800, 480);
        }
        batcher.end();

        batcher.begin();
        // Only the ready and running states draw anything here. The on-screen controls are drawn
        // and acted only while running, so after a pause or level end they neither show nor
        // animate.
        switch (state) {
            case GAME_READY:
                DaichienAssets.font3.draw(this.batcher, "Touch Screen", 130, 270);
                break;
            case GAME_RUNNING:
                stage.draw();
                stage.act();
                break;
            case GAME_PAUSED:
                break;
            case GAME_LEVEL_END:
                break;
            case GAME_OVER:
                break;
        }
        batcher.end();

    }

    /**
     * Order matters: update first, then the ad and button timers, then draw, then the overlays on
     * top in the order pause, shop, game over, level complete. Music is handled last, using the
     * check_am_thanh that update set this frame.
     */
    @Override
    public void render(float delta) {
        update(delta);
        if (check_ad) {
            time_ad += delta;
            if (time_ad > 3.0f) {
                if (!Daichienzombiedaichiendata.check_ad) {
                    DaichienThayMaTroiDay.myHandler.show_full();
                }
                check_ad = false;
            }
        }
        // sau một lúc thì đưa các nút vào trong màn hình
        if (check_thua) {
            time_over += delta;
            if (time_over > 6) {
                DaichienAssets.bt_choilai_gameover.setBounds(600, 10, 180, 60);
                DaichienAssets.bt_thoat_gameover.setBounds(10, 10, 180, 60);
                check_thua = false;
            }
        }
        // Five seconds after the level-complete overlay appears, its three buttons shift 1000
        // pixels left into view. isQuaman re-arms this flag every frame, and time_over keeps
        // growing, so the move is repeated each frame.
        if (check_thang) {
            time_over += delta;
            if (time_over > 5) {
                DaichienAssets.bt_choitiep_quaman.setBounds(560, 10, 236, 62);
                DaichienAssets.bt_shop_quaman.setBounds(280, 10, 236, 62);
                DaichienAssets.bt_thoat_quaman.setBounds(10, 10, 170, 57);
                check_thang = false;
            }
        }
        draw();
        if (isPause) {
            stagePause.draw();

            //xử lý nút chơi tiếp
            if (DaichienAssets.bt_choitiep.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                this.state = DaichienPlayGameScreen.GAME_RUNNING;
                DaichienPlayGameScreen.isPause = false;
                DaichienPlayGameScreen.stagePause.clear();
                DaichienAssets.bt_choitiep.setChecked(false);
            }

            //xử lý nút thoát
            if (DaichienAssets.bt_thoat_pause.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                DaichienStatusGame.checkMuaNhanDoi = true;
                DaichienStatusGame.checkMuaDan = true;
                if (checkScore) {
                    checkScore();                    // vì Update không chạy lên ko kiểm tra được đoạn bên trên;
                }
                if (checkdiemcao) {
                    checkdiemcao = false;
                }
                if (!checkdiemcao) {
                    game.setScreen(new DaichienModePlay(game));
                }
                this.stage.clear();
                this.stageShop.clear();
                this.stagePause.clear();
                DaichienMang.mang = 3;
                DaichienMauNinja.mau = 3;
                DaichienSung.soDan = 200;
                DaichienScore.totalScore = 0;
                DaichienScore.totalStar = 0;
                DaichienAssets.bt_thoat_pause.setChecked(false);
            }

            // xử lý nút chọn của hàng
            if (DaichienAssets.bt_choncuahang.isChecked()) {
                DaichienAssets.checkTouchDan = false;
                DaichienAssets.checkTouchNhandoi = false;
                DaichienAssets.checkTouchTraitim = false;
                DaichienAssets.checkTouchSung1 = false;
                DaichienAssets.checkTouchSung2 = false;
                DaichienAssets.checkTouchSung3 = false;
                DaichienAssets.bt_icondan.setChecked(false);
                DaichienAssets.bt_icontraitim.setChecked(false);
                DaichienAssets.bt_nhandoi.setChecked(false);
                DaichienAssets.bt_sung1.setChecked(false);
                DaichienAssets.bt_sung2.setChecked(false);
                DaichienAssets.bt_sung3.setChecked(false);
                DaichienAssets.playSound(DaichienAssets.sound_click);
                DaichienPlayGameScreen.isPause = false;
                DaichienPlayGameScreen.isShop = true;
                DaichienPlayGameScreen.stagePause.clear();
                stageShop.addActor(DaichienAssets.table_shop);
                stageShop.addActor(DaichienAssets.bt_thoatshop_run);
                Gdx.input.setInputProcessor(stageShop);
                DaichienAssets.bt_choncuahang.setChecked(false);
            }

        }
        if (isShop) {
            stageShop.draw();

            // xử lý sự kiện khi thoát shop bằng nút trở về tại vị trí chơi game
            if (DaichienAssets.bt_thoatshop_run.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                DaichienPlayGameScreen.isShop = false;
                DaichienPlayGameScreen.isPause = true;
                DaichienPlayGameScreen.stagePause.addActor(DaichienAssets.table_pause);
                Gdx.input.setInputProcessor(DaichienPlayGameScreen.stagePause);
                this.state = DaichienPlayGameScreen.GAME_PAUSED;
                this.stageShop.clear();
                DaichienAssets.bt_thoatshop_run.setChecked(false);
            }
            // xử lý sự kiện khi thoát shop bằng nút trở về tại vị trí qua man
            if (DaichienAssets.bt_thoat_shop_quaman.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                DaichienPlayGameScreen.isShop = false;
                this.isQuaman = true;
                this.stageShop.clear();
                DaichienAssets.bt_thoat_shop_quaman.setChecked(false);

            }
            DaichienShopCounter.onstage(batcher);
        }
        // While this is raised, the table is re-added and the processor is set on every frame. The
        // banked total appears next to the game-over graphics.
        if (ischeckOver) {
            stageGameOver.addActor(DaichienAssets.table_gameover);
            stageGameOver.draw();
            Gdx.input.setInputProcessor(this.stageGameOver);
            batcher.begin();
            batcher.draw(DaichienAssets.icon_game_over, 90, 270);
            batcher.draw(DaichienAssets.icon_game_over1, 130, 130);
            DaichienAssets.font.draw(batcher, String.valueOf(DaichienScore.totalScore), 450, 243);
            DaichienAssets.font.draw(batcher, "0", 450, 190);
            batcher.end();
            // Retry rebuilds the same level, because DaichienLevel.state is not changed. Levels 4
            // to 7 first reset the boss health to 50, 100, 150 or 200; other levels leave it
            // untouched.
            if (DaichienAssets.bt_choilai_gameover.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                switch (DaichienLevel.state) {
                    case 4:
                        DaichienMauNinja.mau_boss = 50;
                        break;
                    case 5:
                        DaichienMauNinja.mau_boss = 100;
                        break;
                    case 6:
                        DaichienMauNinja.mau_boss = 150;
                        break;
                    case 7:
                        DaichienMauNinja.mau_boss = 200;
                        break;
                }
                game.setScreen(new DaichienPlayGameScreen(game));
                checkdiemcao = true;
                DaichienMang.mang = 3;
                DaichienMauNinja.mau = 3;
                DaichienSung.soDan = 200;
                DaichienScore.totalScore = 0;
                DaichienScore.totalStar = 0;
                this.stageGameOver.clear();
                this.stagePause.clear();
                this.stageQuaman.clear();
                this.stageShop.clear();
                DaichienAssets.bt_choilai_gameover.setChecked(false);
            }
            if (DaichienAssets.bt_thoat_gameover.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                game.setScreen(new DaichienModePlay(game));
                DaichienMang.mang = 3;
                DaichienSung.soDan = 200;
                DaichienMauNinja.mau = 3;
                DaichienScore.totalScore = 0;
                DaichienScore.totalStar = 0;
                this.stageGameOver.clear();
                DaichienAssets.bt_thoat_gameover.setChecked(false);
            }


        }
        // The button timer is re-armed and health is refilled on every frame while this overlay is
        // up. The ad timer stays armed only until its 3 s have run, so the ad is requested once.
        if (isQuaman) {
            check_thang = true;
            check_ad = time_ad <= 3.0f;
            stageQuaman.addActor(DaichienAssets.table_quaman);
            Gdx.input.setInputProcessor(stageQuaman);
            DaichienMauNinja.mau = 3;
            stageQuaman.draw();
            batcher.begin();
            batcher.draw(DaichienAssets.icon_quaman, 130, 290);
            batcher.draw(DaichienAssets.icon_game_over1, 130, 130);
            DaichienAssets.font.draw(batcher, String.valueOf(DaichienScore.totalScore), 450, 243);
            // Levels 4 to 7 show a 500-coin reward, which matches the 500 that continue adds to
            // DaichienStatusGame.coin for those levels.
            if (DaichienLevel.state == 4 || DaichienLevel.state == 5 || DaichienLevel.state == 6 || DaichienLevel.state == 7) {
                DaichienAssets.font3.draw(batcher, "500 Xu", 440, 165);
            } else {
                DaichienAssets.font3.draw(batcher, "0 Xu", 450, 165);
            }

            batcher.end();
            // xử lý save
            switch (DaichienLevel.state) {
                case 0:
                    DaichienStatusGame.checkman2 = true;
                    DaichienSave.saveman2(true);
                    break;
                case 1:
                    DaichienStatusGame.checkman3 = true;
                    DaichienSave.saveman3(true);
                    break;
                case 2:
                    DaichienStatusGame.checkman4 = true;
                    DaichienSave.saveman4(true);
                    break;
                case 4:
                    DaichienStatusGame.checkman6 = true;
                    DaichienSave.saveman6(true);
                    break;
                case 5:
                    DaichienStatusGame.checkman7 = true;
                    DaichienSave.saveman7(true);
                    break;
                case 6:
                    DaichienStatusGame.checkman8 = true;
                    DaichienSave.saveman8(true);
                    break;
            }

            // xử lý nút shop keo màn
            if (DaichienAssets.bt_shop_quaman.isChecked()) {
                DaichienAssets.checkTouchDan = false;
                DaichienAssets.checkTouchNhandoi = false;
                DaichienAssets.checkTouchTraitim = false;
                DaichienAssets.checkTouchSung1 = false;
                DaichienAssets.checkTouchSung2 = false;
                DaichienAssets.checkTouchSung3 = false;
                DaichienAssets.bt_icondan.setChecked(false);
                DaichienAssets.bt_icontraitim.setChecked(false);
                DaichienAssets.bt_nhandoi.setChecked(false);
                DaichienAssets.bt_sung1.setChecked(false);
                DaichienAssets.bt_sung2.setChecked(false);
                DaichienAssets.bt_sung3.setChecked(false);
                DaichienAssets.playSound(DaichienAssets.sound_click);
                isQuaman = false;
                isShop = true;
                stageShop.addActor(DaichienAssets.table_shop);
                stageShop.addActor(DaichienAssets.bt_thoat_shop_quaman);
                Gdx.input.setInputProcessor(stageShop);
                stageQuaman.clear();
                DaichienAssets.bt_shop_quaman.setChecked(false);
            }
            // xử lý nút thoát màn
            if (DaichienAssets.bt_thoat_quaman.isChecked()) {
                DaichienStatusGame.checkMuaNhanDoi = true;
                DaichienStatusGame.checkMuaDan = true;
                DaichienAssets.playSound(DaichienAssets.sound_click);
                game.setScreen(new DaichienModePlay(game));
                this.stage.clear();
                this.stageGameOver.clear();
                this.stagePause.clear();
                this.stageQuaman.clear();
                this.stageShop.clear();
                DaichienMang.mang = 3;
                DaichienSung.soDan = 200;
                DaichienMauNinja.mau = 3;
                DaichienScore.totalScore = 0;
                DaichienScore.totalStar = 0;
                DaichienAssets.bt_thoat_quaman.setChecked(false);
            }

            // xử lý chơi tiếp
            if (DaichienAssets.bt_choitiep_quaman.isChecked()) {
                DaichienAssets.playSound(DaichienAssets.sound_click);
                stageGameOver.clear();
                stagePause.clear();
                stageQuaman.clear();
                stageShop.clear();
                switch (DaichienLevel.state) {
                    case 0:
                        DaichienLevel.state = 1;
                        game.setScreen(new DaichienPlayGameScreen(game));
                        break;
                    case 1:
                        DaichienLevel.state = 2;
                        game.setScreen(new DaichienPlayGameScreen(game));
                        break;
                    case 2:
                        DaichienLevel.state = 3;
                        game.setScreen(new DaichienPlayGameScreen(game));
                        break;
                    case 3:
                        DaichienLevel.state = 0;
                        game.setScreen(new DaichienPlayGameScreen(game));
                        break;
                    case 4:
                        DaichienStatusGame.checkMuaNhanDoi = true;
                        DaichienStatusGame.checkMuaDan = true;
                        DaichienStatusGame.coin += 500;
                        DaichienSung.soDan = 200;
                        game.setScreen(new DaichienModePlay(game));
                        DaichienMauNinja.mau = 3;
                        DaichienMang.mang = 3;
                        break;
                    case 5:
                        DaichienStatusGame.checkMuaNhanDoi = true;
                        DaichienStatusGame.checkMuaDan = true;
                        DaichienStatusGame.coin += 500;
                        DaichienSung.soDan = 200;
                        game.setScreen(new DaichienModePlay(game));
                        DaichienMauNinja.mau = 3;
                        DaichienMang.mang = 3;
                        break;
                    case 6:
                        DaichienStatusGame.checkMuaNhanDoi = true;
                        DaichienStatusGame.checkMuaDan = true;
                        DaichienStatusGame.coin += 500;
                        DaichienSung.soDan = 200;
                        game.setScreen(new DaichienModePlay(game));
                        DaichienMauNinja.mau = 3;
                        DaichienMang.mang = 3;
                        break;
                    case 7:
                        DaichienStatusGame.checkMuaNhanDoi = true;
                        DaichienStatusGame.checkMuaDan = true;
                        DaichienStatusGame.coin += 500;
                        DaichienSung.soDan = 200;
                        game.setScreen(new DaichienModePlay(game));
                        DaichienMauNinja.mau = 3;
                        DaichienMang.mang = 3;
                        break;
                }
                DaichienAssets.bt_choitiep_quaman.setChecked(false);
            }
        }

        // The track is chosen as level mod 4, so levels 0 and 4 share sound_bg1, and so on. Any
        // state other than running pauses it.
        if (!this.check_am_thanh) {
            switch (DaichienLevel.state) {
                case 0:
                    DaichienAssets.sound_bg1.pause();
                    break;
                case 1:
                    DaichienAssets.sound_bg2.pause();
                    break;
                case 2:
                    DaichienAssets.sound_bg3.pause();
                    break;
                case 3:
                    DaichienAssets.sound_bg4.pause();
                    break;
                case 4:
                    DaichienAssets.sound_bg1.pause();
                    break;
                case 5:
                    DaichienAssets.sound_bg2.pause();
                    break;
                case 6:
                    DaichienAssets.sound_bg3.pause();
                    break;
                case 7:
                    DaichienAssets.sound_bg4.pause();
                    break;
            }
        }
        if (this.check_am_thanh) {
            switch (DaichienLevel.state) {
                case 0:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg1);
                    break;
                case 1:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg2);
                    break;
                case 2:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg3);
                    break;
                case 3:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg4);
                    break;
                case 4:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg1);
                    break;
                case 5:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg2);
                    break;
                case 6:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg3);
                    break;
                case 7:
                    DaichienAssets.playMusic(DaichienAssets.sound_bg4);
                    break;
            }
        }
    }

    /**
     * Adds this level's score plus 100 per star to the banked total, then closes the latch. For
     * example, a score of 2040 with 3 stars adds 2340.
     */
    public void checkScore() {
        DaichienScore.totalScore += score + DaichienScore.totalStar * 100;
        checkScore = false;
    }

    public static void back() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    /**
     * On an application pause, each state is kept but its overlay and input processor are
     * restored. Running play, or an open shop, becomes the pause menu. A state that is already
     * paused without the shop open passes through unchanged.
     */
    @Override
    public void pause() {
        if (this.state == GAME_READY) {
            this.state = GAME_READY;
            Gdx.input.setInputProcessor(stage);
        }
        if (this.state == GAME_OVER) {
            this.state = GAME_OVER;
            ischeckOver = true;
            DaichienPlayGameScreen.isPause = false;
            DaichienPlayGameScreen.stagePause.clear();
            Gdx.input.setInputProcessor(stageGameOver);
        }
        if (this.state == GAME_LEVEL_END) {
            this.state = GAME_LEVEL_END;
            this.isQuaman = true;
            DaichienPlayGameScreen.isPause = false;
            DaichienPlayGameScreen.stagePause.clear();
            Gdx.input.setInputProcessor(stageQuaman);
        }
        if (this.state == GAME_RUNNING || DaichienPlayGameScreen.isShop) {
            this.state = DaichienPlayGameScreen.GAME_PAUSED;
            DaichienPlayGameScreen.isPause = true;
            DaichienPlayGameScreen.isShop = false;
            stageGameOver.clear();
            stageQuaman.clear();
            Gdx.input.setInputProcessor(DaichienPlayGameScreen.stagePause);
        }
    }

    @Override
    public void resume() {

    }

    /**
     * stagePause is not disposed here, because it is static; the next constructor disposes it
     * before making a new one.
     */
    @Override
    public void dispose() {
        batcher.dispose();
        stage.dispose();
        stageShop.dispose();
        stageGameOver.dispose();
        stageQuaman.dispose();
    }
}
