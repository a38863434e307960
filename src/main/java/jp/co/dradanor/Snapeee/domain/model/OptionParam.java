/*
 * Brightness, contrast, saturation and sharpness for image adjustment, with conversions between
 * each value and an integer progress position. Each setter maps a progress value to a value, and
 * the matching getter maps it back. Subclasses override setDefault and the mappings, and the
 * no-arg constructor calls setDefault.
 */
package jp.co.dradanor.Snapeee.domain.model;

import java.io.Serializable;

public class OptionParam implements Serializable {

    //明度
    public float brightness;
    //コントラスト
    public float contrast;
    //彩度
    public float saturation;
    // シャープネス
    public float sharpness;


    /**
     * Copy constructor that takes all four values from the source without applying defaults, so
     * the source must not be null.
     */
    public OptionParam(OptionParam optionParam) {
        this.brightness = optionParam.brightness;
        this.contrast = optionParam.contrast;
        this.saturation = optionParam.saturation;
        this.sharpness = optionParam.sharpness;
    }

    public OptionParam() {
        setDefault();
    }

    /**
     * With these defaults, brightness and contrast sit at progress 0, and saturation and sharpness
     * at progress 50.
     */
    public void setDefault(){
        brightness = 1.f;
        contrast = 1.f;
        saturation = 0.5f;
        sharpness = 0.f;
    }

    public int getBrightnessForProgressValue() {
        // The cast truncates toward zero instead of rounding, unlike the sharpness getter.
        return  (int)(100 * (this.brightness - 1) / 0.6f) ;
    }

    public int getContrastForProgressValue() {
        return (int)(100 * (this.contrast - 1) / 0.75f);
    }

    public int getSaturationForProgressValue() {
        return  (int)(100 * this.saturation) ;
    }

    public int getSharpnessProgressValue() {
        // Inverse of the sharpness setter: sharpness 0 shows progress 50, -4 shows 0 and 4 shows 100.
        return  Math.round(100 * this.sharpness / 8.0f + 50);
    }

    public  void setBrightnessForProgressValue(int val) {
        // Progress 100 gives 1.6, 0 gives 1.0 and -100 gives 0.4.
        this.brightness = (0.6f * val) / 100 + 1.0f ;
    }

    public void setContrastForProgressValue(int val) {
        // Progress 100 gives contrast 1.75 and -100 gives 0.25.
        this.contrast = (0.75f * val) / 100 + 1.0f;
    }

    public void setSaturationForProgressValue(int val) {
        // Progress 50 gives saturation 0.5.
        this.saturation = (val / 100f);
    }

    public void setSharpnessProgrressValue(int val) {
        // Progress 0 to 100 spans sharpness -4 to 4; for example, 75 gives 2.
        this.sharpness = (val - 50) / 100f * (8.0f);
    }
}
