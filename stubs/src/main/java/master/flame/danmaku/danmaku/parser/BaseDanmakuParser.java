/* Stand-in for the unserved master.flame.danmaku library: the base of a parser that turns a source
   into the bullet comments to show; subclasses say how in parse(). */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();
}
