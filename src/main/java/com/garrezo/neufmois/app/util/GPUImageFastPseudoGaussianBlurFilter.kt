/*
 * A GPUImage filter whose shader averages each pixel with its eight neighbours, weighting centre
 * 1/4, sides 1/8 and corners 1/16, which sum to 1. The Kotlin side keeps the texelStep uniform at
 * blurSize over the output size, updating it after init, on resize and in setBlurSize.
 */
package com.garrezo.neufmois.app.util

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.GPUImageFilter

private const val BlurFragmentShader = """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform highp vec2 texelStep;

void main()
{
    highp vec2 dx = vec2(texelStep.x, 0.0);
    highp vec2 dy = vec2(0.0, texelStep.y);
    lowp vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 0.25;
    sum += (texture2D(inputImageTexture, textureCoordinate + dx) + texture2D(inputImageTexture, textureCoordinate - dx)
        + texture2D(inputImageTexture, textureCoordinate + dy) + texture2D(inputImageTexture, textureCoordinate - dy)) * 0.125;
    sum += (texture2D(inputImageTexture, textureCoordinate + dx + dy) + texture2D(inputImageTexture, textureCoordinate - dx - dy)
        + texture2D(inputImageTexture, textureCoordinate + dx - dy) + texture2D(inputImageTexture, textureCoordinate - dx + dy)) * 0.0625;
    gl_FragColor = sum;
}
"""

/**
 * One-pass blur: a 3×3 binomial kernel (the nearest a single pass gets to a gaussian) whose taps
 * lie blurSize pixels apart.
 */
class GPUImageFastPseudoGaussianBlurFilter(private var blurSize: Float) :
    GPUImageFilter(NO_FILTER_VERTEX_SHADER, BlurFragmentShader) {

    /**
     * Set in onInit once the program is linked; 0 until then.
     */
    private var texelStepLocation = 0

    override fun onInit() {
        super.onInit()
        texelStepLocation = GLES20.glGetUniformLocation(program, "texelStep")
    }

    override fun onInitialized() {
        super.onInitialized()
        updateTexelStep()
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        updateTexelStep()
    }

    fun setBlurSize(size: Float) {
        blurSize = size
        updateTexelStep()
    }

    private fun updateTexelStep() {
        // Waits for init and a non-zero size, since a zero width would make the step infinite.
        // blurSize 2 on a 400×200 output gives a step of (0.005, 0.01) in texture coordinates.
        if (isInitialized && outputWidth > 0 && outputHeight > 0) {
            setFloatVec2(texelStepLocation, floatArrayOf(blurSize / outputWidth, blurSize / outputHeight))
        }
    }
}
