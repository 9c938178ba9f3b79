// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureWindowAnimationStyle: the picker
// window's animations (default ones; the stand-in picker shows no window).
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
}
