// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) OnResultCallbackListener, under its
// shortened name: receives the picked media (a) or a cancel.
package f.l.a.a.i1;

import java.util.List;

public interface i_2<T> {

    void a(List<T> result);

    void onCancel();
}
