/*
 * Mutable holder for the choices that make up one outgoing parcel: recipient, weight option, item
 * type and carrier.
 */
package cn.welverex.lzm.express.mvp.model.entity;

import cn.welverex.commom.entity.ExpressRecipientBean;

/**
 * Fields start null and setters accept anything, so code reading a LocalExpress must handle parts
 * not yet chosen.
 */
public class LocalExpress {
      private ExpressRecipientBean recipient;
      /**
       * Stores the given ExpressWeightBean reference itself; ExpressWeightBean.copy exists for
       * callers that need a separate instance.
       */
      private ExpressWeightBean weight;
      private ExpressType type;
      private ExpressCompanyBean company;

      public ExpressCompanyBean getCompany() {
            return company;
      }

      public void setCompany(ExpressCompanyBean company) {
            this.company = company;
      }

      public ExpressRecipientBean getRecipient() {
            return recipient;
      }

      public void setRecipient(ExpressRecipientBean recipient) {
            this.recipient = recipient;
      }

      public ExpressType getType() {
            return type;
      }

      public void setType(ExpressType type) {
            this.type = type;
      }

      public ExpressWeightBean getWeight() {
            return weight;
      }

      public void setWeight(ExpressWeightBean weight) {
            this.weight = weight;
      }
}
