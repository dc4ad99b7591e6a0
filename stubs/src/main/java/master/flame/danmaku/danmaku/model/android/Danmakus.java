/* Stand-in for the unserved master.flame.danmaku library: the collection of bullet comments the
   app's parser returns (always empty there). */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
