/*
 * Renders one frame off screen and copies it back into a caller's bitmap. The constructor sets up
 * EGL on the calling thread (display, an OpenGL ES 2.0 config, a context and a pbuffer of the
 * bitmap's size) and makes it current. setRenderer then tells the renderer about that surface,
 * getBitmap draws and reads the pixels back, and destroy unbinds and frees the EGL objects. The
 * calls must come in that order and all on the building thread.
 */
package jp.co.dradanor.Snapeee.util;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Off-screen OpenGL ES 2.0 surface (an EGL pbuffer) the size of a bitmap, set up like GPUImage's
 * PixelBuffer, except that getBitmap() writes the rendered image back into that same bitmap
 * instead of a new one; GPUImageFilterManager relies on this to filter a bitmap in place. The
 * bitmap must be mutable and ARGB_8888.
 *
 * The EGL context belongs to the thread that built this object: setRenderer and getBitmap work
 * only on that thread.
 */
public class BitmapWrappingPixelBuffer {

    private static final String TAG = "BitmapWrappingPixelBuffer";

    /** EGL_CONTEXT_CLIENT_VERSION, for an OpenGL ES 2.0 context. */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /** EGL_OPENGL_ES2_BIT of EGL_RENDERABLE_TYPE. */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * Stored before the thread check, so a call from another thread still replaces the renderer,
     * though the new renderer is never told about the surface.
     */
    private GLSurfaceView.Renderer mRenderer;
    private final int mWidth;
    private final int mHeight;
    private final Bitmap mBitmap;

    private final EGL10 mEGL;
    private final EGLDisplay mEGLDisplay;
    /**
     * Every matching config; only the first one is used.
     */
    private EGLConfig[] mEGLConfigs;
    private final EGLConfig mEGLConfig;
    private final EGLContext mEGLContext;
    private final EGLSurface mEGLSurface;
    private final GL10 mGL;

    /**
     * The owning thread is recorded by name, so the checks compare names, not Thread objects.
     */
    private final String mThreadOwner;

    public BitmapWrappingPixelBuffer(Bitmap bitmap) {
        mBitmap = bitmap;
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();

        // eglInitialize writes the EGL major and minor version here; nothing reads them
        // afterwards.
        int[] version = new int[2];
        // The pbuffer gets the bitmap's size, so reading the full surface gives exactly width x
        // height pixels for the bitmap.
        int[] attribList = new int[] {
                EGL10.EGL_WIDTH, mWidth,
                EGL10.EGL_HEIGHT, mHeight,
                EGL10.EGL_NONE
        };

        mEGL = (EGL10) EGLContext.getEGL();
        mEGLDisplay = mEGL.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        mEGL.eglInitialize(mEGLDisplay, version);
        mEGLConfig = chooseConfig();

        int[] contextAttribList = new int[] {
                EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };
        // With EGL_NO_CONTEXT, this context shares its textures and buffers with no other context.
        mEGLContext = mEGL.eglCreateContext(mEGLDisplay, mEGLConfig, EGL10.EGL_NO_CONTEXT, contextAttribList);

        mEGLSurface = mEGL.eglCreatePbufferSurface(mEGLDisplay, mEGLConfig, attribList);
        // Binds the context to the calling thread only. Every later GL call has to come from this
        // thread, which is why the thread's name is recorded below.
        mEGL.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext);

        mGL = (GL10) mEGLContext.getGL();

        mThreadOwner = Thread.currentThread().getName();
    }

    /**
     * Sets the renderer and tells it the surface was created with the bitmap's size.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        mRenderer = renderer;

        if (!Thread.currentThread().getName().equals(mThreadOwner)) {
            AppLog.e(TAG, "setRenderer: This thread does not own the OpenGL context.");
            return;
        }

        // The same order GLSurfaceView uses: first the surface is created, then the renderer gets
        // its size, for example 640 x 480 for a bitmap of that size.
        mRenderer.onSurfaceCreated(mGL, mEGLConfig);
        mRenderer.onSurfaceChanged(mGL, mWidth, mHeight);
    }

    /**
     * Renders a frame and copies it into the wrapped bitmap, which it returns; null when no
     * renderer was set or on another thread.
     */
    public Bitmap getBitmap() {
        if (mRenderer == null) {
            AppLog.e(TAG, "getBitmap: Renderer was not set.");
            return null;
        }

        if (!Thread.currentThread().getName().equals(mThreadOwner)) {
            AppLog.e(TAG, "getBitmap: This thread does not own the OpenGL context.");
            return null;
        }

        // Drawn twice, as PixelBuffer does: the first frame also runs the work the renderer has
        // queued (image upload, filter set-up).
        mRenderer.onDrawFrame(mGL);
        mRenderer.onDrawFrame(mGL);
        convertToBitmap();
        return mBitmap;
    }

    /**
     * Runs the renderer's queued clean-up, then releases the surface, the context and the display.
     */
    public void destroy() {
        // Needs a renderer: if none was set, mRenderer is null and this call throws before
        // anything is released.
        mRenderer.onDrawFrame(mGL);
        mRenderer.onDrawFrame(mGL);
        // Unbinds first, so the surface and the context are no longer current on this thread when
        // they are destroyed.
        mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

        mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
        mEGL.eglDestroyContext(mEGLDisplay, mEGLContext);
        // Once the display is terminated, this object cannot render again.
        mEGL.eglTerminate(mEGLDisplay);
    }

    /**
     * First config with RGBA 8888, no depth or stencil buffer, usable for OpenGL ES 2.0.
     */
    private EGLConfig chooseConfig() {
        int[] attribList = new int[] {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        // No configs are asked for the first time; that call only gives their number.
        int[] numConfig = new int[1];
        // With a null array and a size of 0, EGL only counts the matches and writes the count into
        // numConfig[0].
        mEGL.eglChooseConfig(mEGLDisplay, attribList, null, 0, numConfig);
        int configSize = numConfig[0];
        mEGLConfigs = new EGLConfig[configSize];
        mEGL.eglChooseConfig(mEGLDisplay, attribList, mEGLConfigs, configSize, numConfig);

        // Assumes at least one config matches: with none, the array has length 0 and this index
        // throws.
        return mEGLConfigs[0];
    }

    /**
     * Reads the frame and writes it into the wrapped bitmap. OpenGL's rows start at the bottom, so
     * the rows are flipped on the way.
     */
    private void convertToBitmap() {
        // One int per pixel, holding the four RGBA bytes; for example, a 4 x 3 surface gives 12
        // ints.
        int[] iat = new int[mWidth * mHeight];
        IntBuffer ib = IntBuffer.allocate(mWidth * mHeight);
        // Reads rows starting from the bottom-left corner and going up.
        mGL.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        int[] ia = ib.array();

        for (int i = 0; i < mHeight; i++) {
            for (int j = 0; j < mWidth; j++) {
                // Row i counted from the bottom becomes row height-1-i counted from the top. With
                // a height of 3, row 0 goes to index 2*width and row 2 goes to index 0.
                iat[(mHeight - i - 1) * mWidth + j] = ia[i * mWidth + j];
            }
        }

        // Copies the raw bytes into the bitmap without conversion. The array holds width x height
        // x 4 bytes, which matches an ARGB_8888 bitmap of the same size.
        mBitmap.copyPixelsFromBuffer(IntBuffer.wrap(iat));
    }
}
