/*
 * Gathers device facts from files under /proc and /sys, from the Java runtime, and from a
 * short-lived off-screen OpenGL ES 2 context. Memory and CPU values are read fresh on each call,
 * and a file that can't be read gives 0 or "". getGpuInfo builds its GL context on first use,
 * keeps the result in gpuInfo and never tries again, even when the first try gave null.
 */
package com.zenmelin.sdk.utils.phonestate;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device facts for the report headers: memory, CPU and GPU.
 */
public class LTPhoneState {
    private static LTPhoneState instance;

    /**
     * Set before the read, so a read that fails or gives null is not retried.
     */
    private boolean gpuInfoRead = false;
    private GpuInfo gpuInfo;

    public static LTPhoneState getInstance() {
        if (instance == null) {
            instance = new LTPhoneState();
        }
        return instance;
    }

    //总内存（MB），读取失败为 0
    public long getTotalMemorySize() {
        // Example: "24683540 kB" becomes 24683540 / 1024 = 24105 MB, rounded down.
        String memTotal = readLineValue("/proc/meminfo", "MemTotal");
        if (memTotal == null) {
            return 0;
        }
        // "24683540 kB"
        return Long.parseLong(memTotal.replace("kB", "").trim()) / 1024;
    }

    //CPU 核数
    public int getCPUNumber() {
        return Runtime.getRuntime().availableProcessors();
    }

    //cpu0 最大频率（MHz），读取失败为 0
    public long getMaxCPUFreq() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            // The file holds kHz, so 2841600 becomes 2841 MHz. A missing file, an empty file or a
            // bad number all give 0.
            return Long.parseLong(reader.readLine().trim()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    //CPU 名称，没有为 ""
    public String getCPUName() {
        String name = readLineValue("/proc/cpuinfo", "Hardware");
        if (name == null) {
            // "model name" is tried only when no "Hardware" line is found or the file can't be
            // read.
            name = readLineValue("/proc/cpuinfo", "model name");
        }
        return name == null ? "" : name;
    }

    //GPU 信息，只读取一次；没有 GL 时为 null
    public GpuInfo getGpuInfo() {
        if (!gpuInfoRead) {
            gpuInfoRead = true;
            try {
                gpuInfo = readGpuInfo();
            } catch (Throwable e) {
                gpuInfo = null;
            }
        }
        return gpuInfo;
    }

    private GpuInfo readGpuInfo() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == null || display.equals(EGL14.EGL_NO_DISPLAY) || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return null;
        }
        try {
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // Asks for a config that supports OpenGL ES 2 and can draw to an off-screen pbuffer,
            // since no window is involved.
            int[] configAttribs = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            if (!EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
                return null;
            }
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(display, surface, surface, context);
            String vendor = GLES20.glGetString(GLES20.GL_VENDOR);
            String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
            String glVersion = GLES20.glGetString(GLES20.GL_VERSION);
            // Releases the context from this thread before the surface and context are destroyed.
            // eglTerminate in the finally block then releases the display on every path, early
            // returns included.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            // A null vendor makes the whole result null.
            return vendor == null ? null : new GpuInfo(vendor, renderer, glVersion);
        } finally {
            EGL14.eglTerminate(display);
        }
    }

    //"key : value" 行中 key 对应的值
    private static String readLineValue(String path, String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // colon > 0 skips lines with no colon or one at the start. Both sides are trimmed,
                // so "MemTotal:   24683540 kB" gives "24683540 kB", and the first matching line
                // wins.
                if (colon > 0 && line.substring(0, colon).trim().equals(key)) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holder for the three GL strings; only getGpuInfo creates it, and renderer and version may be
     * null even when vendor is not.
     */
    public static class GpuInfo {
        private final String gl_vendor;
        private final String gl_renderer;
        private final String gl_version;

        GpuInfo(String gl_vendor, String gl_renderer, String gl_version) {
            this.gl_vendor = gl_vendor;
            this.gl_renderer = gl_renderer;
            this.gl_version = gl_version;
        }

        public String getGl_vendor() {
            return gl_vendor;
        }

        public String getGl_renderer() {
            return gl_renderer;
        }

        public String getGl_version() {
            return gl_version;
        }
    }
}
