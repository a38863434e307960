/*
 * Image adjustment values for the GPU filter. It reuses OptionParam's four fields and its
 * sharpness mapping but has its own defaults and its own brightness, contrast and saturation
 * progress mappings. The base no-arg constructor calls setDefault, which runs this override, so a
 * new instance starts with these GPU defaults.
 */
package jp.co.dradanor.Snapeee.domain.model;

import java.io.Serializable;

public class GPUImageOptionParam extends OptionParam implements Serializable {

    private static final long serialVersionUID = 6356303816659677314L;

    /**
     * Copies all four values from the source through the base copy constructor, without applying
     * defaults.
     */
    public GPUImageOptionParam(GPUImageOptionParam optionParam) {
        super(optionParam);
    }

    public GPUImageOptionParam() {
        super();
    }

    @Override
    public void setDefault() {
        // Defaults are brightness 0, contrast 1, saturation 1 and sharpness 0, the neutral GPU
        // filter values.
        brightness = 0.f;
        contrast = 1.f;
        saturation = 1.f;
        sharpness = 0.f;
    }

    @Override
    public int getBrightnessForProgressValue() {
        // Maps brightness -0.5..0.5 onto progress 0..50, e.g. 0 gives 25, rounded to the nearest
        // step.
        return  Math.round(50 * (this.brightness + 0.5f));
    }

    @Override
    public int getContrastForProgressValue() {
        // Contrast 1.0 gives progress 4 (20 × 0.2), and each progress step is 0.05 of contrast.
        return Math.round(20 * (this.contrast - 0.8f));
    }

    /**
     * Overrides the base scale of 100, so saturation 1.0 gives progress 50 here.
     */
    public int getSaturationForProgressValue() {
        return  Math.round(50 * this.saturation);
    }

    @Override
    public void setBrightnessForProgressValue(int val) {
        // Inverse of getBrightnessForProgressValue, so progress 25 gives brightness 0 and progress
        // 50 gives 0.5.
        this.brightness = val / 50f  - 0.5f ;
    }

    @Override
    public void setContrastForProgressValue(int val) {
        // Undoes the getter's ×20 scale and 0.8 offset, so progress 4 gives contrast 1.0.
        this.contrast = (val / 20f) + 0.8f;
    }

    public void setSaturationForProgressValue(int val) {
        // Progress 50 gives saturation 1.0, matching the getter's ×50.
        this.saturation = (val / 50f);
    }
}
