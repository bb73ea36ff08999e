// Stand-in for the Baidu location SDK's Address value (the location server's answer; no server here, so it stays empty).
package com.baidu.location;

public class Address {
}
