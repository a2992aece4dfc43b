/*
 * Wrapper for the item-type options reply; options can be null if the reply lacks it, which
 * ExpressPostPresenter checks before use.
 */
package cn.welverex.lzm.express.mvp.model.entity.response;

import cn.welverex.lzm.express.mvp.model.entity.ExpressType;

import java.util.List;

public class ExpressTypeResponse {
      private List<ExpressType> options;

      public List<ExpressType> getOptions() {
            return options;
      }

      public void setOptions(List<ExpressType> options) {
            this.options = options;
      }
}
