// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureParameterStyle: the picker's
// colours and drawables (only the fields the app sets). No header names these fields' real names, so
// they keep the shortened names of a minified build.
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean S;
    public int d;
    public int e;
    public int f;
    public int g;
    public int i;
    public int j;
    public int m;
    public int n;
    public int o;
    public int p;
    public int r;
    public int v;
    public int y;
    public int z;
    public int A;
    public int C;
    public int E;
    public int F;
    public int G;
    public int H;
    public int J;
    public int K;
    public int L;
    public int O;
    public int P;
    public int Q;
    public int R;
}
