/*
 * Keeps a single password policy in a field; persist replaces it and getPolicy hands it back.
 */
package com.pb.spectrum.platform.server.config.persistence.memory;

import com.g1.dcg.server.security.AccountPasswordPolicy;
import com.pb.spectrum.platform.server.config.persistence.api.account.AccountPasswordPolicyPersistenceManager;

/**
 * The password policy in memory.
 */
public class InMemoryAccountPasswordPolicyPersistenceManager implements AccountPasswordPolicyPersistenceManager
{
   private AccountPasswordPolicy policy;

   @Override
   public void persist(AccountPasswordPolicy policy)
   {
      this.policy = policy;
   }

   @Override
   public AccountPasswordPolicy getPolicy()
   {
      // Until a policy is persisted, or after null is persisted, each call returns a fresh default
      // policy that is not stored, so changes made to it are lost.
      return policy == null ? new AccountPasswordPolicy() : policy;
   }
}
