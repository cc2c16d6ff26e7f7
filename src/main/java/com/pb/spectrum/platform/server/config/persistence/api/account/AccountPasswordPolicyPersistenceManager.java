package com.pb.spectrum.platform.server.config.persistence.api.account;

import com.g1.dcg.server.security.AccountPasswordPolicy;

/**
 * Persistence manager for accessing the account password policy.
 */

public interface AccountPasswordPolicyPersistenceManager
{
   /**
    * Persist the password policy
    *
    * @param policy the policy to persist
    */
   void persist(AccountPasswordPolicy policy);

   /**
    * Get the account password policy.  This method should never fail.  If there is currently no policy defined, then
    * the policy will be constructed with the defaults.
    *
    * @return the account password policy
    */
   AccountPasswordPolicy getPolicy();

}
