package com.g1.dcg.server.security;

/**
 * The account password policy.
 */
public class AccountPasswordPolicy
{
}
