package com.g1.dcg.server.security;

/**
 * The password policy of user accounts; a new instance is the default policy.
 */
public class AccountPasswordPolicy
{
}
