/*
 * Implements a shared whiteboard surface that draws local touch strokes and replays remote
 * strokes, text, image and laser events onto a translucent SurfaceView. Touch input becomes a
 * local PathShape and is also sent through the PlaybackSession with coordinates divided by the
 * surface size. Remote batches come back through onRemoteEvents and are drawn into per-sender
 * PaintState objects. Every repaint goes through redraw, which clears the canvas and paints the
 * background bitmap, each remote state, the local state and the laser pointer, in that order. Each
 * user's events are also kept in pendingEvents so undo can trim them and resendEvents can send
 * them again.
 */
package cn.melvorio.netease.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.melvorio.util.LogUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.netease.doodle.shape.CircleShape;
import cn.melvorio.netease.doodle.shape.LaserShape;
import cn.melvorio.netease.doodle.shape.LineShape;
import cn.melvorio.netease.doodle.shape.PathShape;
import cn.melvorio.netease.doodle.shape.PointShape;
import cn.melvorio.netease.doodle.shape.RectShape;
import cn.melvorio.netease.doodle.shape.Shape;
import cn.melvorio.netease.doodle.shape.TextShape;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DoodleView extends SurfaceView implements SurfaceHolder.Callback, EventReceiver {

    /**
     * Callbacks for the text overlays, which are not drawn on this surface. drawEvents calls them
     * as remote text events arrive, and recordEvent calls them when an undo reaches a text event.
     */
    public interface TextListener {
        void addText(String text, float x, float y, int color, int size);

        void addTextById(String id, String text, float x, float y, int color, int size);

        void removeText(String id);

        void moveText(String id, float x, float y);

        void endTextMove(String id, float x, float y);

        void editText(String id, String s);

        void clearTexts();
    }

    /**
     * Callbacks for image events and flips, which this view hands on without drawing them.
     */
    public interface DoodleListener {
        void onImageAdd(DoodleEvent doodle);

        void onImageMove(DoodleEvent doodle);

        void onImageMoveEnd(DoodleEvent doodle);

        void onImageDelete(DoodleEvent doodle);

        void onFlip(DoodleEvent doodle);
    }

    /**
     * PAINT creates the local PaintState objects so touches draw; PLAYBACK registers this view for
     * remote events; BOTH does both.
     */
    public static enum Mode {
        PAINT, PLAYBACK, BOTH
    }

    private final String TAG = "DoodleView";
    private SurfaceHolder holder;
    /**
     * Local user's strokes. It stays null unless start ran in PAINT or BOTH mode. Touch handling,
     * undo and the setters that use it depend on that.
     */
    private PaintState paint;
    /**
     * Holds only the laser pointer shape, drawn last by redraw so it sits above all strokes.
     */
    private PaintState tempPaint;
    /**
     * Per-sender drawing state for remote users, keyed by sender id and created lazily by
     * getPaintState.
     */
    private Map<String, PaintState> paintStates = new HashMap<>();
    private int clearColor = 0xFFFFFFFF;
    private int paintColor = 0xFF000000;
    private PlaybackSession playback;
    private int paintSize;
    private int paintType;
    /**
     * After surfaceChanged these hold the surface width and height in pixels. Outgoing coordinates
     * are divided by them and incoming ones multiplied. For example, x = 540 on a 1080-wide
     * surface is sent as 0.5.
     */
    private float xZoom = 1.0f;
    private float yZoom = 1.0f;
    private float offsetY = 0;
    private float offsetX = 0;
    /**
     * Last accepted touch point, shared by startStroke, hasMoved and onUp.
     */
    private float lastX = 0, lastY = 0;
    private boolean enabled = true;
    private boolean surfaceReady = false;
    /**
     * Set once a sync batch or pending replay has been drawn, so replayPending does not apply the
     * same history a second time.
     */
    private boolean syncDone = false;
    private Bitmap background;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Event history per user id, with the local user's under Constant.UUID. recordEvent trims it
     * on undo, empties it on clear, and resendEvents sends it again.
     */
    private Map<String, List<DoodleEvent>> pendingEvents = new HashMap<>();
    private TextListener textListener;
    private DoodleListener listener;
    private String boardId;

    public DoodleView(Context context) {
        super(context);
        initView();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        holder = getHolder();
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.addCallback(this);
        setFocusable(true);
    }

    /**
     * The board id is kept for the manager's pending-event lookups. In PAINT or BOTH mode, the
     * local and laser states are created, with a laser size of 10. resetAll then wipes any shapes
     * and history left from before. In PLAYBACK-only mode paint stays null, so touches draw
     * nothing and undo returns false.
     */
    public void start(String guid, String uuid, Mode mode, int clearColor, int drawColor, WeakReference<Context> context, DoodleListener listener) {
        DoodleManager.getInstance().setActive(true);
        boardId = guid;
        this.listener = listener;
        playback = new PlaybackSession(guid, uuid, context.get());
        if (mode == Mode.PAINT || mode == Mode.BOTH) {
            paint = new PaintState();
            tempPaint = new PaintState();
            tempPaint.setSize(10);
        }
        if (mode == Mode.PLAYBACK || mode == Mode.BOTH) {
            playback.setEventReceiver(this);
        }

        this.clearColor = clearColor;
        this.paintColor = drawColor;
        if (paint != null) {
            paint.setColor(drawColor);
        }
        resetAll();
    }

    @Override
    public void onRemoteEvents(final String senderId, final List<DoodleEvent> events) {
        // Takes the first branch unless the batch starts with a sync event carrying the local
        // user's own id. Such a batch holds the local user's own strokes coming back and is
        // replayed into paint instead of a remote state.
        if (!(events.size() > 0 && events.get(0).isSyncEvent() && events.get(0).getUid().equals(Constant.UUID))) {
            PaintState paintState = getPaintState(senderId);
            // Consecutive draw events are gathered and drawn together. Before each control event,
            // the gathered run is flushed, so an undo or clear applies after the strokes that
            // preceded it and not before. For example, [draw, draw, undo, draw] draws two, undoes,
            // then draws one.
            List<DoodleEvent> drawEvents = new ArrayList<>(events.size());
            for (DoodleEvent e : events) {
                if (e == null) {
                    continue;
                }
                if (e.isDrawEvent()) {
                    drawEvents.add(e);
                } else {
                    drawEvents(paintState, senderId, drawEvents);
                    drawEvents.clear();
                    if (e.isUndo()) {
                        undoState(senderId, false);
                    } else if (e.isClear()) {
                        resetAll();
                    } else if (e.isClearAll()) {
                        resetAll();
                    } else if (e.isSyncRequest()) {
                        // nothing to draw
                    } else if (e.isSyncClear()) {
                        // After wiping the board, the session is told that the sync-clear was
                        // carried out.
                        resetAll();
                        playback.onSyncCleared();
                    } else if (e.isFlip()) {
                        LogUtils.error("DoodleView", "receive flip msg");
                        // listener is not null-checked here, unlike the image callbacks in
                        // drawEvents.
                        listener.onFlip(e);
                    }
                }
            }
            // Flushes draw events left after the last control event, or the whole batch when it
            // had no control events.
            if (drawEvents.size() > 0) {
                drawEvents(paintState, senderId, drawEvents);
                drawEvents.clear();
            }
        } else {
            // Drawing needs a locked canvas, which exists only after surfaceCreated. If the
            // surface is not ready, the replay is posted once, 50 ms later. syncDone is set
            // straight away either way.
            if (!surfaceReady) {
                // post delay, wait UI ready
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawSyncedEvents(events);
                    }
                }, 50);
            } else {
                drawSyncedEvents(events);
            }
            syncDone = true;
        }
    }

    /**
     * Posted 50 ms later on the main looper. It repaints the current state, then applies the
     * events the manager holds for this board if no sync has been applied yet. Entries under the
     * local id go through drawSyncedEvents into paint. Every other sender's entry goes through
     * drawEvents into that sender's state. Afterwards finishSync drops the board's entry from the
     * manager.
     */
    public void replayPending() {
        Handler handler = new Handler(getContext().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    redraw(canvas);
                    holder.unlockCanvasAndPost(canvas);
                    Map<String, List<DoodleEvent>> pending = DoodleManager.getInstance().getPendingEvents(boardId);
                    if (pending != null && !syncDone) {
                        syncDone = true;
                        // Iterates a snapshot of the manager's map instead of the live map.
                        Map<String, List<DoodleEvent>> tmp = new HashMap<String, List<DoodleEvent>>();
                        tmp.putAll(pending);
                        for (Map.Entry<String, List<DoodleEvent>> next : tmp.entrySet()) {
                            if (next.getKey().equals(Constant.UUID)) {
                                drawSyncedEvents(next.getValue());
                            } else {
                                PaintState paintState = getPaintState(next.getKey());
                                drawEvents(paintState, next.getKey(), next.getValue());
                            }
                        }
                        finishSync();
                    }

                }
            }
        }, 50);
    }

    /**
     * Removes this board's held events from the manager and puts back the configured draw colour,
     * which drawSyncedEvents may have changed.
     */
    private void finishSync() {
        Map<String, Map<String, List<DoodleEvent>>> all = DoodleManager.getInstance().getAllPendingEvents();
        all.remove(boardId);
        paint.color = paintColor;
    }

    /**
     * Ends the session, drops this board's held events and marks the manager inactive, undoing
     * what start set up.
     */
    public void release() {
        if (playback != null) {
            playback.release();
        }
        Map<String, Map<String, List<DoodleEvent>>> all = DoodleManager.getInstance().getAllPendingEvents();
        if (all != null) {
            all.remove(boardId);
        }
        DoodleManager.getInstance().setActive(false);
    }

    /**
     * Screen position of this view. onTouchEvent subtracts it from raw screen coordinates to get
     * view-local ones.
     */
    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        clearBackground();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        Log.i(TAG, "surfaceView created, width = " + width + ", height = " + height);
        // Stores the pixel size as the scale factors. Events recorded before a size change keep
        // their normalized values and land in the same relative place after it.
        xZoom = width;
        yZoom = height;
    }

    public float getxZoom() {
        return xZoom;
    }

    public float getyZoom() {
        return yZoom;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }

    public void setPaintColor(int color) {
        paint.setColor(toArgb(color));
    }

    public void applyPaintColor(PaintState paintState, int color) {
        paintState.setColor(toArgb(color));
    }

    /**
     * Ignores the incoming alpha byte and forces full opacity, keeping the low 24 RGB bits. For
     * example, 0x00123456 becomes 0xFF123456.
     */
    public int toArgb(int color) {
        short a = 0xff;
        short r = (short) ((color >> 16) & 0xFF);
        short g = (short) ((color >> 8) & 0xFF);
        short b = (short) ((color >> 0) & 0xFF);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Zero or negative sizes are ignored. The accepted size also becomes the default for remote
     * states created later by getPaintState.
     */
    public void setPaintSize(int size) {
        if (size > 0) {
            paint.size = size;
            paintSize = size;
        }
    }

    public void setPaintType(int type) {
        paint.setShapeType(type);
        paintType = type;
    }

    /**
     * Hands the clear colour to the PaintState so erasing can paint with the board's clear colour.
     */
    public void setEraseType(int type) {
        paint.setEraseType(clearColor, type);
    }

    /**
     * When disabled, touches are still reported as consumed but nothing is drawn or sent.
     */
    public void setEnableView(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean undo() {
        if (paint == null) {
            return false;
        }
        // Undoes the local user's last completed shape and trims the local history back to before
        // that stroke's start event.
        return undoState(Constant.UUID, true);
    }

    public void clearAll() {
        resetAll();
        if (textListener != null) {
            textListener.clearTexts();
        }
    }

    /**
     * Empties the recorded event history, then clears and repaints only the local shapes.
     */
    public void clearMine() {
        recordEvent(Constant.UUID, null, false, true, false);
        clearState(paint, true);
    }

    public void stopPlayback() {
        playback.stop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        if (!enabled) {
            return consumed;
        }
        int touchAction = event.getAction();
        // A cancel returns false so the gesture is not consumed. Any action other than down, move
        // or up is ignored.
        if (touchAction == MotionEvent.ACTION_CANCEL) {
            consumed = false;
        } else {
            // Raw coordinates are screen-relative, so setOffset must hold this view's screen
            // position for strokes to land under the finger.
            float x = event.getRawX() - offsetX;
            float y = event.getRawY() - offsetY;
            Log.i(TAG, "x=" + x + ", y=" + y);
            switch (touchAction) {
                case MotionEvent.ACTION_DOWN:
                    onDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onMove(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    onUp(x, y);
                    break;
            }
        }
        return consumed;
    }

    /**
     * Draws locally first, then sends and records the same point in normalized form. Step 1 marks
     * a stroke start, and move and up below use steps 2 and 3.
     */
    private void onDown(float x, float y) {
        if (paint != null) {
            startStroke(x, y);
            playback.sendDrawStart(x / xZoom, y / yZoom, paint.color, paint.size);
            DoodleEvent event = new DoodleEvent((byte) paint.shapeType, (byte) 1, x / xZoom, y / yZoom, paint.color, paint.size);
            recordEvent(Constant.UUID, event, false, false, false);
        }
    }

    private void onMove(float x, float y) {
        // hasMoved drops moves within 0.1 px on both axes and updates lastX/lastY, so jitter adds
        // no points or network traffic.
        if (paint != null && hasMoved(x, y)) {
            moveStroke(x, y);
            playback.sendDrawMove(x / xZoom, y / yZoom, paint.color, paint.size);
            DoodleEvent event = new DoodleEvent((byte) paint.shapeType, (byte) 2, x / xZoom, y / yZoom,
                    paint.color, paint.size);
            recordEvent(Constant.UUID, event, false, false, false);
        }
    }

    private void onUp(float x, float y) {
        if (paint != null) {
            // The end is sent at the last accepted move point rather than at the lift position, so
            // a sub-threshold final wiggle adds no extra point.
            endStroke();
            playback.sendDrawEnd(lastX / xZoom, lastY / yZoom, paint.color, paint.size);
            DoodleEvent event = new DoodleEvent((byte) paint.shapeType, (byte) 3, lastX / xZoom,
                    lastY / yZoom, paint.color, paint.size);
            recordEvent(Constant.UUID, event, false, false, false);
        }
    }

    private void applyEraseMode(PaintState paintState, int type) {
        paintState.setEraseType(clearColor, type);
    }

    /**
     * Remote states are created on first use with the current local size and shape type. A
     * sender's colour, size and type are then set from its step 1 events.
     */
    private PaintState getPaintState(String userId) {
        PaintState paintState;
        if (paintStates.get(userId) == null) {
            paintState = new PaintState();
            paintState.size = paintSize;
            paintState.setShapeType(paintType);
            paintStates.put(userId, paintState);
        } else {
            paintState = paintStates.get(userId);
        }
        return paintState;
    }

    /**
     * Wipes the surface to transparent when it is first created, so the translucent surface starts
     * empty.
     */
    private void clearBackground() {
        Canvas c = holder.lockCanvas();
        c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (c != null) {
            c.drawColor(clearColor, PorterDuff.Mode.CLEAR);
            holder.unlockCanvasAndPost(c);
        }
    }

    /**
     * Local strokes are always PathShape, whatever shape type is set. The canvas is repainted in
     * full, then the new shape is drawn on top.
     */
    private void startStroke(float x, float y) {
        PaintState paintState = paint;
        if (paintState != null) {
            lastX = x;
            lastY = y;
            Canvas c = holder.lockCanvas();
            if (c != null) {
                c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                redraw(c);
            }
            paintState.currentShape = new PathShape(x, y, paintState.color, paintState.size);
            if (c != null) {
                paintState.currentShape.draw(c);
                holder.unlockCanvasAndPost(c);
            }
        }
    }

    private void moveStroke(float x, float y) {
        PaintState paintState = paint;
        if (paintState == null) {
            return;
        }
        // A move that arrives with no stroke in progress, such as after a lost down, starts a new
        // stroke at this point first.
        if (paintState.currentShape == null) {
            startStroke(x, y);
        }
        Canvas c = holder.lockCanvas();
        if (c != null) {
            c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            redraw(c);
        }
        paintState.currentShape.update(x, y);
        if (c != null) {
            paintState.currentShape.draw(c);
            holder.unlockCanvasAndPost(c);
        }

    }

    /**
     * Completed shapes move into shapes, which undo removes from the end. Without an active shape
     * this does nothing.
     */
    private void endStroke() {
        PaintState paintState = paint;
        if (paintState == null) {
            return;
        }
        if (paintState.currentShape != null) {
            paintState.shapes.add(paintState.currentShape);
            paintState.currentShape = null;
        }
    }

    /**
     * Only stores the background. It shows at the next redraw, whereas setImageView below also
     * repaints right away.
     */
    public void setBitmap(Bitmap image){
        background = image;
        scaleX = 1.0f;
        scaleY = 1.0f;
    }
    public void setImageView(Bitmap image){
        background = image;
        scaleX = 1.0f;
        scaleY = 1.0f;

        Canvas canvas = holder.lockCanvas();
        if(canvas !=null){
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            redraw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Rebuilds the local user's own strokes from synced events in normalized coordinates. Each
     * step 1 takes the event's colour, so strokes keep their recorded colours. The caller's draw
     * colour is saved and restored around the loop. Because startStroke always makes a PathShape,
     * every synced stroke is replayed as a path.
     */
    private void drawSyncedEvents(final List<DoodleEvent> events) {
        int c = paint.color;
        for (DoodleEvent e : events) {
            switch (e.getStep()) {
                case 1:
                    LogUtils.error("onSyncMyTransactionsDraw", "START");
                    paint.color = toArgb(e.getColor());
                    startStroke(e.getX() * xZoom, e.getY() * yZoom);
                    break;
                case 2:
                    LogUtils.error("onSyncMyTransactionsDraw", "MOVE");
                    moveStroke(e.getX() * xZoom, e.getY() * yZoom);
                    break;
                case 3:
                    LogUtils.error("onSyncMyTransactionsDraw", "END");
                    endStroke();
                    break;
            }
        }
        paint.color = c;
    }

    /**
     * Does all of a batch's drawing under one canvas lock. A first pass updates the laser state,
     * redraw then paints everything, and a second pass applies stroke, text and image steps for
     * this sender. Each handled step is also recorded under the sender's id.
     */
    private void drawEvents(PaintState paintState, String user, List<DoodleEvent> events) {
        if (events == null || events.size() == 0 || paintState == null) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            for (DoodleEvent e : events) {
                switch (e.getStep()) {
                    // Clears the canvas and places a red laser shape at the event point. Because
                    // this pass runs before redraw, the new laser is included in the repaint that
                    // follows.
                    case 18:
                        canvas.drawColor(clearColor, PorterDuff.Mode.CLEAR);
                        tempPaint.currentShape = null;
                        tempPaint.currentShape = new LaserShape(e.getX() * xZoom, e.getY() * yZoom, 0xFFFF0000, tempPaint.size, 10.0f);
                        tempPaint.currentShape.draw(canvas);
                        break;
                    // Drops the laser shape, so the following redraw no longer shows it.
                    case 20:
                        tempPaint.currentShape = null;
                        break;
                }
            }
            redraw(canvas);
            for (DoodleEvent e : events) {
                LogUtils.error(TAG, String.format("%d,%d:%f,%f,%d,%d;", e.getShapeType(), e.getStep(), e.getX(), e.getY(), e.getColor(), e.getSize()));
                LogUtils.error(TAG, e.getX() * xZoom + "/" + e.getY() * yZoom);
                switch (e.getStep()) {
                    case 2:
                        // Draw mode 0 moves the whole current shape. The canvas is cleared, the
                        // moved shape drawn, and then everything repainted. Other modes extend
                        // only path shapes, drawing the new segment over the repaint.
                        if (e.getDrawMode() == 0) {
                            recordEvent(user, e, false, false, false);
                            if (e.getShapeType() == ShapeType.Text.getValue() && textListener != null) {
                                textListener.moveText(e.getTextId(), e.getX() * xZoom, e.getY() * yZoom);
                            }

                            if (e.getShapeType() == ShapeType.Image.getValue()) {
                                LogUtils.error(TAG, "移动图片");
                                if (listener != null)
                                    listener.onImageMove(e);
                            }

                            if (paintState.currentShape != null && !(paintState.currentShape instanceof TextShape)) {
                                canvas.drawColor(clearColor, PorterDuff.Mode.CLEAR);
                                paintState.currentShape.update(e.getX() * xZoom, e.getY() * yZoom);
                                paintState.currentShape.draw(canvas);
                                redraw(canvas);
                            }
                        } else if (e.getShapeType() == ShapeType.Path.getValue() && paintState.currentShape != null) {
                            paintState.currentShape.update(e.getX() * xZoom, e.getY() * yZoom);
                            paintState.currentShape.draw(canvas);
                        }
                        break;
                    case 3:
                        // Draw modes other than 0 add the final point before the shape is
                        // committed. Text end moves reach the listener under either mode.
                        if (e.getDrawMode() != 0) {
                            if (paintState.currentShape != null) {
                                paintState.currentShape.update(e.getX() * xZoom, e.getY() * yZoom);
                                paintState.currentShape.draw(canvas);
                            }
                            if (e.getShapeType() == ShapeType.Text.getValue() && textListener != null) {
                                textListener.endTextMove(e.getTextId(), e.getX() * xZoom, e.getY() * yZoom);
                            }
                        }
                        if (e.getDrawMode() == 0 && e.getShapeType() == ShapeType.Text.getValue() && textListener != null) {
                            textListener.endTextMove(e.getTextId(), e.getX() * xZoom, e.getY() * yZoom);
                        }
                        if (e.getShapeType() == ShapeType.Image.getValue()) {
                            LogUtils.error(TAG, "结束移动图片");
                            if (listener != null)
                                listener.onImageMoveEnd(e);
                        }
                        // finish paint
                        if (paintState.currentShape != null) {
                            paintState.shapes.add(paintState.currentShape);
                            paintState.currentShape = null;
                        }
                        recordEvent(user, e, false, false, false);
                        break;
                    case 1:
                        // A start that arrives while a shape is still in progress commits that
                        // shape first, so a lost end event does not drop it.
                        if (paintState.currentShape != null) {
                            paintState.shapes.add(paintState.currentShape);
                        }
                        recordEvent(user, e, false, false, false);
                        applyPaintColor(paintState, e.getColor());
                        paintState.setSize(e.getSize());
                        paintState.setShapeType(e.getShapeType());
                        // 根据图形类型创建不同图形
                        if (paintState.shapeType == ShapeType.Point.getValue()) {
                            paintState.currentShape = new PointShape(e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        } else if (paintState.shapeType == ShapeType.Path.getValue()) {
                            paintState.currentShape = new PathShape(e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        } else if (paintState.shapeType == ShapeType.Line.getValue()) {
                            paintState.currentShape = new LineShape(e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        } else if (paintState.shapeType == ShapeType.Rect.getValue()) {
                            paintState.currentShape = new RectShape(e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        } else if (paintState.shapeType == ShapeType.Circle.getValue()) {
                            paintState.currentShape = new CircleShape(e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        } else if (paintState.shapeType == ShapeType.Text.getValue()) {
                            paintState.currentShape = new TextShape(e.getText(), e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                            if (textListener != null) {
                                textListener.addText(e.getTextId(), e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                            }
                        } else if (paintState.shapeType == ShapeType.Image.getValue()) {
                            if (listener != null) {
                                listener.onImageAdd(e);
                            }
                        }

                        // Text shapes are shown through the listener, so only non-text shapes are
                        // prepared and drawn on the canvas.
                        if (paintState.currentShape != null && !(paintState.currentShape instanceof TextShape)) {
                            paintState.currentShape.prepare(canvas);
                            paintState.currentShape.draw(canvas);
                        }
                        break;
                    // Adds and commits a complete text item in one event. The event is rewritten
                    // as step 1 with flag 1 before being recorded, so an undo in recordEvent stops
                    // at it and, because of flag 1, removes the text rather than moving it back.
                    case 15:
                        // supply color info
                        applyPaintColor(paintState, e.getColor());
                        paintState.setSize(e.getSize());
                        paintState.setShapeType(e.getShapeType());
                        if (textListener != null) {
                            textListener.addTextById(e.getText(), e.getTextId(), e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        }
                        if (paintState.currentShape == null) {
                            paintState.currentShape = new TextShape(e.getText(), e.getX() * xZoom, e.getY() * yZoom, paintState.color, paintState.size);
                        }
                        paintState.shapes.add(paintState.currentShape);
                        paintState.currentShape = null;

                        e.setFlag(1);
                        e.setStep((byte) 1);
                        recordEvent(user, e, false, false, false);
                        break;
                    // Steps 17 and 19 are only handed to the listeners and change nothing on the
                    // canvas.
                    case 17:
                        if (textListener != null) {
                            textListener.editText(e.getText(), e.getTextId());
                        }
                        break;
                    case 19:
                        if (listener != null) {
                            listener.onImageDelete(e);
                        }
                        break;
                }

            }
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Remote undo looks the state up by user id, and local undo uses paint. Both remove the last
     * completed shape and trim that user's history. It returns true only when the repaint could
     * lock the canvas, even though the shape and history are already trimmed before that.
     */
    private boolean undoState(String user, boolean forSelf) {
        PaintState paintState;
        if (forSelf) {
            paintState = paint;
        } else {
            paintState = paintStates.get(user);
        }
        if (paintState == null || paintState.shapes == null || paintState.shapes.size() <= 0) {
            return false;
        }
        paintState.shapes.remove(paintState.shapes.size() - 1);
        recordEvent(user, null, true, false, false);
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            redraw(canvas);
            holder.unlockCanvasAndPost(canvas);
            return true;
        }
        return false;
    }

    /**
     * Empties the whole history map, then clears every remote state and the local one. Each clear
     * repaints, so one reset repaints once per user plus once more.
     */
    public void resetAll() {
        recordEvent(Constant.UUID, null, false, true, false);
        for (Map.Entry<String, PaintState> next : paintStates.entrySet()) {
            PaintState paintState = next.getValue();
            clearState(paintState, false);
        }
        clearState(paint, true);
    }

    /**
     * With isSelf set, the paintState argument is ignored and the local state is cleared instead.
     */
    private void clearState(PaintState paintState, boolean isSelf) {
        if (isSelf) {
            paintState = paint;
        }
        if (paintState == null) {
            return;
        }
        if (paintState.shapes != null) {
            paintState.shapes.clear();
        }
        paintState.currentShape = null;
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            redraw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Paints in fixed layers: a transparent clear, the background, remote shapes, local shapes,
     * then the laser. Later layers therefore cover earlier ones.
     */
    private void redraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        canvas.drawColor(clearColor, PorterDuff.Mode.CLEAR);

        if (background != null) {
            int width1 = background.getWidth();
            int height1 = background.getHeight();

            // k1 and k2 are height-to-width ratios rounded to two decimals. A taller image is
            // scaled to the canvas height and centred across it, and otherwise it is scaled to the
            // canvas width. For example, an 800x600 image on a 1080x1920 canvas gives k1 = 1.78
            // and k2 = 0.75. It is scaled by 1.35 to 1080x810 and drawn from y = 555 to y = 1365.
            float k1 = Math.round((float) canvas.getHeight() / canvas.getWidth() * 100) / 100f;
            float k2 = Math.round((float) height1 / width1 * 100) / 100f;
            Matrix matrix = new Matrix();
            if (k2 > k1) {
                matrix.postScale(canvas.getHeight() * 1.0f / height1, canvas.getHeight() * 1.0f
                        / height1);
            } else {
                matrix.postScale(canvas.getWidth() * 1.0f / width1, canvas.getWidth() * 1.0f
                        / width1);
            }
            Bitmap bitmap = Bitmap.createBitmap(background, 0, 0, width1, height1, matrix, true);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (k1 > k2) {
                canvas.drawBitmap(bitmap, rect, new Rect(0, canvas.getHeight() / 2
                        - bitmap.getHeight() / 2, canvas.getWidth(), canvas.getHeight() / 2
                        + bitmap.getHeight() / 2), null);
            } else {
                canvas.drawBitmap(bitmap, rect, new Rect(canvas.getWidth() / 2
                        - bitmap.getWidth() / 2, 0, canvas.getWidth() / 2 + bitmap.getWidth()
                        / 2, canvas.getHeight()), null);
            }
        }


        // Iterates a copy, so states added by getPaintState during drawing do not disturb this
        // loop.
        Map<String, PaintState> tmp = new HashMap<String, PaintState>();
        tmp.putAll(paintStates);
        for (Map.Entry<String, PaintState> next : tmp.entrySet()) {
            PaintState paintState = next.getValue();
            if (paintState == null || paintState.shapes == null) {
                continue;
            }
            for (Shape s : paintState.shapes) {
                s.draw(canvas);
            }
            if (paintState.currentShape != null) {
                paintState.currentShape.draw(canvas);
            }
        }

        if (paint != null && paint.shapes != null) {
            for (Shape s : paint.shapes) {
                s.draw(canvas);
            }
            if (paint.currentShape != null) {
                paint.currentShape.draw(canvas);
            }
        }
        if (tempPaint != null && tempPaint.currentShape != null) {
            tempPaint.currentShape.draw(canvas);
        }

    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * Undo pops events from the end down to the latest step 1 event and then removes that one too,
     * taking out one whole stroke. For example, steps [1,2,2,3] become empty. A clear empties
     * every user's history, not only this user's. An image item replaces the first step 14 event
     * found and is appended. Any other event is simply appended.
     */
    private void recordEvent(String user, DoodleEvent event, boolean isUndo, boolean isClearAll, boolean isImage) {
        List<DoodleEvent> events = pendingEvents.get(user);
        if (isUndo) {
            while (events != null && events.size() > 0) {
                DoodleEvent e = events.get(events.size() - 1);
                if (e.getStep() == 1) {
                    break;
                }
                events.remove(events.size() - 1);
            }
            if (events != null && events.size() > 0) {
                DoodleEvent lastEvent = events.get(events.size() - 1);
                // undo text shape
                if (lastEvent.getShapeType() == 4) {
                    // Flag 1 marks text added in a single step-15 event, so undoing it removes the
                    // text. Other text events move the text back to the recorded start point.
                    if (lastEvent.getFlag() != 1) {
                        if (textListener != null) {
                            textListener.moveText(lastEvent.getTextId(), lastEvent.getX() * xZoom, lastEvent.getY() * yZoom);
                        }
                    } else {
                        if (textListener != null) {
                            textListener.removeText(lastEvent.getTextId());
                        }
                    }
                }
                events.remove(events.size() - 1);
            }

            pendingEvents.put(user, events);
        } else if (isClearAll) {
            pendingEvents.clear();
        } else if (isImage) {
            if (events != null) {
                for (DoodleEvent e : events) {
                    if (e.getStep() == 14) {
                        events.remove(e);
                        break;
                    }
                }
                events.add(event);
            } else {
                events = new ArrayList<>();
                events.add(event);
            }
            pendingEvents.put(user, events);
        } else {
            if (events == null) {
                events = new ArrayList<>();
                events.add(event);
            } else {
                events.add(event);
            }
            pendingEvents.put(user, events);
        }
    }

    /**
     * Counts as moved only when x or y differs from the last accepted point by more than 0.1 px,
     * and then updates that point.
     */
    private boolean hasMoved(float x, float y) {
        boolean result = !(Math.abs(x - lastX) <= 0.1F && Math.abs(y - lastY) <= 0.1F);
        if (result) {
            lastX = x;
            lastY = y;
        }
        return result;
    }

    /**
     * Sends each user's recorded history to the given user, one call per history entry.
     */
    public void resendEvents(String uuid) {
        Set<String> keys = pendingEvents.keySet();
        for (String key : keys) {
            playback.sendEvents(uuid, key, 1, pendingEvents.get(key));
        }
    }

    /**
     * Sends the item to the given user and records it in the local history as an image entry, so
     * recordEvent swaps out an earlier step 14 event.
     */
    public void recordItem(String toUser, int itemKey, int itemId, int itemType) {
        playback.sendItem(toUser, itemKey, itemId, itemType);
        DoodleEvent event = new DoodleEvent();
        event = event.withItem(toUser, itemKey, itemId, itemType);
        recordEvent(Constant.UUID, event, false, false, true);
    }

}
