/* Stand-in for the unserved master.flame.danmaku library: a collection of bullet comments, as a
   BaseDanmakuParser returns it. The app only ever makes an empty one, so it holds nothing more. */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
