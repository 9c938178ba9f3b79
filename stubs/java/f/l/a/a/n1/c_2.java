// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureWindowAnimationStyle, under its
// shortened name: the picker window's animations (default ones; the stand-in picker shows no window).
package f.l.a.a.n1;

public class c_2 {
}
