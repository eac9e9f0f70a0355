/*
 * Builds a request body: the gift pack receive id plus a list of PositionsBean, each pairing a
 * draw detail id with an int position. Both classes are Serializable, with the list itself
 * serializable only if its own type is.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Request body reporting the flipped gift pack cards (giftPackProcessPush).
 */
public class ProcessPushBean implements Serializable {
    private long giftPackReceiveId;
    private List<PositionsBean> positions;

    public long getGiftPackReceiveId() {
        return giftPackReceiveId;
    }

    public void setGiftPackReceiveId(long giftPackReceiveId) {
        this.giftPackReceiveId = giftPackReceiveId;
    }

    public List<PositionsBean> getPositions() {
        return positions;
    }

    public void setPositions(List<PositionsBean> positions) {
        this.positions = positions;
    }

    public static class PositionsBean implements Serializable {
        private long drawDetailId;
        /**
         * position is an int that reads 0 when unset, so an unset entry and position 0 look alike.
         */
        private int position;

        public long getDrawDetailId() {
            return drawDetailId;
        }

        public void setDrawDetailId(long drawDetailId) {
            this.drawDetailId = drawDetailId;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
