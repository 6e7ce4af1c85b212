package com.v3.plott.network

/**
 * The server's answer to a submitted survey. No caller reads a field: a successful response is
 * all that counts.
 */
class ResponseData
