package app.eval;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One round is a series of appends to features followed by a single binnedSoftmax call, which
 * reads the whole list and empties it.
 */
public final class SoftmaxFeatures {
    /**
     * The position of an element decides which bin it counts toward (index / 16, capped at bin 5),
     * so the order of appends matters. binnedSoftmax casts every element to Double, so only Double
     * values may be stored. The reference is final, but the contents are public and shared by
     * every caller.
     */
    public final ArrayList features = new ArrayList<>();

    /** Sums the stored tree outputs in bins of 16 per class, clears them and returns the softmax of the six sums. */
    public final double[] binnedSoftmax() {
        features.size();
        // There are six bins of 16 positions: 0-15, 16-31, 32-47, 48-63, 64-79, and every index
        // from 80 onward. The last branch has no upper bound, so with 100 stored values bin 5 sums
        // the 20 values at indices 80-99. An empty list leaves all six sums at 0.
        double[] binnedRawScores = new double[6];
        // Each element is cast to Double and unboxed. A non-Double element throws
        // ClassCastException and a null element throws NullPointerException. Either one stops the
        // method before the clear below.
        for (int i = 0; i < features.size(); ++i) {
            if (i < 16) {
                binnedRawScores[0] += (Double) features.get(i);
            } else if (i < 32) {
                binnedRawScores[1] += (Double) features.get(i);
            } else if (i < 48) {
                binnedRawScores[2] += (Double) features.get(i);
            } else if (i < 64) {
                binnedRawScores[3] += (Double) features.get(i);
            } else if (i < 80) {
                binnedRawScores[4] += (Double) features.get(i);
            } else {
                binnedRawScores[5] += (Double) features.get(i);
            }
        }
        // Emptying the list here makes the next round's first append land at index 0 again.
        // Without it, a second round of 48 values would start at index 48 and be summed into bins
        // 3 to 5 instead of 0 to 2. If the summing loop above throws, this line is never reached
        // and the old values stay in the list.
        features.clear();
        Arrays.toString(binnedRawScores);
        double[] scores = new double[6];
        // Subtracting the largest sum before exp keeps every exponent at or below 0, so exp cannot
        // overflow. A lone sum of 800 would otherwise give exp(800) = Infinity, and Infinity /
        // Infinity = NaN. The shared factor exp(-max) cancels in the division, so the
        // probabilities are unchanged.
        double biggestScore = binnedRawScores[0];
        for (int i = 1; i < 6; ++i) {
            if (binnedRawScores[i] > biggestScore) {
                biggestScore = binnedRawScores[i];
            }
        }
        // Worked example: sums {1, 0, 0, 0, 0, 0} give max 1 and terms {1, 0.3679 five times}. The
        // denominator is about 2.8394, so the result is about {0.3522, 0.1296 five times}. An
        // empty list gives six sums of 0 and 1/6 ≈ 0.1667 for every bin.
        double denom = 0.0;
        for (int i = 0; i < 6; ++i) {
            // For finite sums each term lies in (0, 1]. A sum about 745 below the maximum
            // underflows to 0, which leaves that bin with probability 0.
            scores[i] = Math.exp(binnedRawScores[i] - biggestScore);
            denom += scores[i];
        }
        for (int i = 0; i < 6; ++i) {
            // With finite sums the denominator is at least 1, because the largest bin contributes
            // exp(0) = 1. If any sum is NaN the denominator is NaN, which still passes this test,
            // and every returned score becomes NaN.
            if (denom != 0.0) {
                scores[i] /= denom;
            }
        }
        // The six entries are in bin order 0 to 5 and add up to 1, up to rounding, when the sums
        // are finite.
        return scores;
    }

    /** Evaluates this part's trees on the input, storing one output per tree. */
    public final double[] addFeatures(final double[] scores) {
        // Each of the 48 top-level if/else blocks in this method is one tree, and every path
        // through a tree ends in exactly one add. A call that completes therefore grows features
        // by exactly 48. Only scores[0] to scores[3] are read. A null array throws
        // NullPointerException. A shorter array throws ArrayIndexOutOfBoundsException, possibly
        // after earlier trees have already appended, which leaves a partial round in features. Any
        // comparison with NaN is false, so a NaN input takes the else side of every test. Cut-offs
        // are a half plus a tiny margin: for whole-number inputs, "> 523.5000000000001" holds
        // exactly when the value is 524 or more, and an input of exactly 523.5 goes to the else
        // side. This block is index 0 when the list starts empty, so it counts toward bin 0. Its
        // leaves run from -2.0973 to 1.3896, and all but three of them are negative.
        if (scores[1] > 523.5000000000001) {
            if (scores[1] > 728.5000000000001) {
                if (scores[1] > 839.5000000000001) {
                    if (scores[3] > 16.500000000000004) {
                        features.add(-1.883338241791412);
                    } else {
                        if (scores[1] > 1008.5000000000001) {
                            // The margin here is slightly wider than the others, but an input of
                            // exactly 1039.5 still goes to the else side. No test in this method
                            // uses a larger cut-off for scores[1], so values from 1040 upward all
                            // give the same results.
                            if (scores[1] > 1039.5000000000002) {
                                features.add(-1.5048089380771072);
                            } else {
                                if (scores[3] > 3.5000000000000004) {
                                    features.add(-1.377463274835255);
                                } else {
                                    features.add(0.42085593796233023);
                                }
                            }
                        } else {
                            features.add(-1.7305238242989096);
                        }
                    }
                } else {
                    if (scores[1] > 820.5000000000001) {
                        if (scores[1] > 825.5000000000001) {
                            if (scores[0] > 98.50000000000001) {
                                features.add(-1.616097289973319);
                            } else {
                                features.add(-1.317383098806341);
                            }
                        } else {
                            features.add(-1.1803899989301245);
                        }
                    } else {
                        if (scores[0] > 185.50000000000003) {
                            features.add(-1.756700045922286);
                        } else {
                            features.add(-1.5080390385998417);
                        }
                    }
                }
            } else {
                // 1.0000000180025095e-35 is a tiny positive cut-off: 0 and negative values take
                // the else side, and any ordinary positive value takes the then side. Worked
                // example: scores {100, 600, 0, 10} passes 523.5 but not 728.5, then fails this
                // test with scores[2] = 0, and appends -1.8918371594130514.
                if (scores[2] > 1.0000000180025095e-35) {
                    if (scores[3] > 1.0000000180025095e-35) {
                        if (scores[0] > 144.50000000000003) {
                            features.add(-1.8978533470535355);
                        } else {
                            features.add(-1.7294531259178534);
                        }
                    } else {
                        features.add(-1.575929489961646);
                    }
                } else {
                    features.add(-1.8918371594130514);
                }
            }
        } else {
            if (scores[0] > 186.50000000000003) {
                if (scores[1] > 352.50000000000006) {
                    if (scores[1] > 370.50000000000006) {
                        features.add(-1.4022990044790642);
                    } else {
                        features.add(1.3896191184211908);
                    }
                } else {
                    if (scores[2] > 1.0000000180025095e-35) {
                        features.add(-1.2685906802791436);
                    } else {
                        features.add(-1.5676324447006273);
                    }
                }
            } else {
                if (scores[2] > 1.0000000180025095e-35) {
                    if (scores[1] > 513.5000000000001) {
                        features.add(-1.151113684761838);
                    } else {
                        if (scores[1] > 293.50000000000006) {
                            features.add(-1.686880007578337);
                        } else {
                            if (scores[0] > 70.50000000000001) {
                                if (scores[0] > 115.50000000000001) {
                                    features.add(-1.4988036678628793);
                                } else {
                                    if (scores[3] > 41.50000000000001) {
                                        if (scores[3] > 42.50000000000001) {
                                            features.add(-1.2937445448797504);
                                        } else {
                                            if (scores[0] > 85.50000000000001) {
                                                features.add(-2.0972998723282847);
                                            } else {
                                                features.add(0.7494564812908906);
                                            }
                                        }
                                    } else {
                                        if (scores[3] > 7.500000000000001) {
                                            features.add(-1.4605865462007204);
                                        } else {
                                            if (scores[0] > 101.50000000000001) {
                                                features.add(-0.6236805165819425);
                                            } else {
                                                features.add(-1.2531659776278388);
                                            }
                                        }
                                    }
                                }
                            } else {
                                features.add(-1.5367722476705974);
                            }
                        }
                    }
                } else {
                    if (scores[1] > 515.5000000000001) {
                        if (scores[0] > 56.50000000000001) {
                            features.add(-1.3491286396672149);
                        } else {
                            features.add(-0.40528083913653745);
                        }
                    } else {
                        if (scores[1] > 293.50000000000006) {
                            features.add(-1.9846636569709464);
                        } else {
                            features.add(-1.6695315296966522);
                        }
                    }
                }
            }
        }
        // Index 1, bin 0. For whole numbers the root sends scores[1] of 752 and above to the first
        // branch.
        if (scores[1] > 751.5000000000001) {
            if (scores[2] > 1.0000000180025095e-35) {
                if (scores[1] > 956.5000000000001) {
                    if (scores[3] > 44.50000000000001) {
                        if (scores[1] > 1028.5000000000002) {
                            features.add(0.4003436981152973);
                        } else {
                            features.add(-0.6906861185794313);
                        }
                    } else {
                        if (scores[1] > 1014.5000000000001) {
                            features.add(-0.23814591615740682);
                        } else {
                            if (scores[1] > 965.5000000000001) {
                                if (scores[0] > 73.50000000000001) {
                                    if (scores[3] > 28.500000000000004) {
                                        features.add(1.4141165764981571);
                                    } else {
                                        features.add(0.29347118917249154);
                                    }
                                } else {
                                    if (scores[0] > 34.50000000000001) {
                                        features.add(-0.4048829230774805);
                                    } else {
                                        features.add(0.660814786963889);
                                    }
                                }
                            } else {
                                features.add(-0.3704262428890492);
                            }
                        }
                    }
                } else {
                    if (scores[1] > 860.5000000000001) {
                        features.add(0.4566055784351067);
                    } else {
                        features.add(0.09610971349880565);
                    }
                }
            } else {
                // Once scores[1] is above 751.5 and scores[2] is not positive, this tree's output
                // no longer depends on scores[0] or scores[3].
                features.add(-0.032636479656082705);
            }
        } else {
            if (scores[0] > 10.500000000000002) {
                if (scores[1] > 611.5000000000001) {
                    if (scores[1] > 660.5000000000001) {
                        features.add(-0.011927192236951711);
                    } else {
                        if (scores[1] > 640.5000000000001) {
                            if (scores[1] > 647.5000000000001) {
                                features.add(-0.10156271846910717);
                            } else {
                                features.add(-0.3492647116141854);
                            }
                        } else {
                            if (scores[1] > 632.5000000000001) {
                                features.add(0.16758097101340785);
                            } else {
                                if (scores[0] > 137.50000000000003) {
                                    if (scores[1] > 616.5000000000001) {
                                        features.add(-0.42680584032141805);
                                    } else {
                                        if (scores[0] > 185.50000000000003) {
                                            features.add(0.45256103435695616);
                                        } else {
                                            features.add(-0.2408508849616174);
                                        }
                                    }
                                } else {
                                    // scores[2] is only ever compared with the tiny margin and
                                    // with 1.5, so its value matters only as one of three bands:
                                    // not positive, above 0 up to 1.5, and above 1.5. For whole
                                    // numbers these bands are 0 or less, 1, and 2 or more.
                                    if (scores[2] > 1.5000000000000002) {
                                        if (scores[3] > 1.0000000180025095e-35) {
                                            features.add(-0.21223293849698582);
                                        } else {
                                            features.add(0.8852025795680424);
                                        }
                                    } else {
                                        features.add(0.07931695746971301);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (scores[3] > 59.50000000000001) {
                        if (scores[2] > 1.5000000000000002) {
                            features.add(1.1132320407251055);
                        } else {
                            features.add(0.1473904292904401);
                        }
                    } else {
                        if (scores[0] > 84.50000000000001) {
                            if (scores[0] > 85.50000000000001) {
                                if (scores[0] > 90.50000000000001) {
                                    features.add(0.02300527628833822);
                                } else {
                                    features.add(-0.18241094773970573);
                                }
                            } else {
                                if (scores[3] > 41.50000000000001) {
                                    if (scores[2] > 1.0000000180025095e-35) {
                                        features.add(0.47755188948381305);
                                    } else {
                                        features.add(1.8638556885853905);
                                    }
                                } else {
                                    features.add(0.12699278564825472);
                                }
                            }
                        } else {
                            features.add(-0.033931414492639055);
                        }
                    }
                }
            } else {
                if (scores[0] > 9.500000000000002) {
                    if (scores[1] > 674.5000000000001) {
                        features.add(0.9896599525948258);
                    } else {
                        features.add(0.27983451868810594);
                    }
                } else {
                    features.add(0.05855819476283297);
                }
            }
        }
        // Index 2, bin 0. When scores[1] is at most 12.5, only scores[0] decides the value,
        // through the cut-offs 176.5 and 125.5.
        if (scores[1] > 12.500000000000002) {
            if (scores[3] > 14.500000000000002) {
                if (scores[3] > 17.500000000000004) {
                    if (scores[1] > 958.5000000000001) {
                        if (scores[3] > 20.500000000000004) {
                            if (scores[0] > 136.50000000000003) {
                                features.add(-0.46493483587505047);
                            } else {
                                features.add(0.00812190339973014);
                            }
                        } else {
                            features.add(-0.8289227635683738);
                        }
                    } else {
                        if (scores[1] > 802.5000000000001) {
                            if (scores[0] > 182.50000000000003) {
                                features.add(0.6317440595566448);
                            } else {
                                if (scores[1] > 822.5000000000001) {
                                    features.add(0.006347833775421428);
                                } else {
                                    if (scores[3] > 39.50000000000001) {
                                        features.add(0.24878739329323904);
                                    } else {
                                        if (scores[0] > 9.500000000000002) {
                                            features.add(0.006820172016364087);
                                        } else {
                                            features.add(0.5845034343279945);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 780.5000000000001) {
                                features.add(-0.38440416047800086);
                            } else {
                                features.add(0.0020264436114654167);
                            }
                        }
                    }
                } else {
                    if (scores[0] > 22.500000000000004) {
                        if (scores[0] > 93.50000000000001) {
                            features.add(0.3978393753309801);
                        } else {
                            features.add(0.11931094886375736);
                        }
                    } else {
                        features.add(0.734042075991836);
                    }
                }
            } else {
                if (scores[3] > 3.5000000000000004) {
                    if (scores[1] > 676.5000000000001) {
                        if (scores[3] > 8.500000000000002) {
                            if (scores[3] > 10.500000000000002) {
                                if (scores[2] > 1.0000000180025095e-35) {
                                    if (scores[1] > 828.5000000000001) {
                                        features.add(0.28326014511487024);
                                    } else {
                                        if (scores[1] > 707.5000000000001) {
                                            features.add(-0.32781022939975535);
                                        } else {
                                            features.add(0.35023603626697325);
                                        }
                                    }
                                } else {
                                    features.add(0.3561887685537865);
                                }
                            } else {
                                if (scores[1] > 747.5000000000001) {
                                    features.add(0.12753107773955596);
                                } else {
                                    if (scores[1] > 721.5000000000001) {
                                        features.add(0.9590167908160547);
                                    } else {
                                        features.add(0.2881043354684867);
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 825.5000000000001) {
                                features.add(-0.3025840229723691);
                            } else {
                                if (scores[1] > 822.5000000000001) {
                                    if (scores[0] > 61.50000000000001) {
                                        features.add(0.7205935246238353);
                                    } else {
                                        features.add(-0.0594326755853884);
                                    }
                                } else {
                                    if (scores[1] > 809.5000000000001) {
                                        features.add(-0.39614359452688064);
                                    } else {
                                        features.add(0.017083479391025093);
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 195.50000000000003) {
                            features.add(-0.10532254556110367);
                        } else {
                            features.add(0.18855614610947438);
                        }
                    }
                } else {
                    if (scores[1] > 47.50000000000001) {
                        features.add(0.02640770481901133);
                    } else {
                        features.add(-0.5270655090230555);
                    }
                }
            }
        } else {
            if (scores[0] > 176.50000000000003) {
                features.add(-0.012892906741998583);
            } else {
                if (scores[0] > 125.50000000000001) {
                    features.add(1.530290016458636);
                } else {
                    features.add(0.3235350654910127);
                }
            }
        }
        // Index 3, bin 0. The root splits on scores[3] at 52.5. Above that, only scores[1] is
        // consulted.
        if (scores[3] > 52.50000000000001) {
            if (scores[1] > 112.50000000000001) {
                if (scores[1] > 157.50000000000003) {
                    features.add(0.04555287433659825);
                } else {
                    features.add(-0.36768204058424453);
                }
            } else {
                features.add(0.53631747300958);
            }
        } else {
            if (scores[3] > 36.50000000000001) {
                if (scores[0] > 184.50000000000003) {
                    if (scores[3] > 42.50000000000001) {
                        features.add(0.8085219175981422);
                    } else {
                        features.add(-0.26123142021577095);
                    }
                } else {
                    features.add(-0.026698913809903316);
                }
            } else {
                if (scores[0] > 33.50000000000001) {
                    if (scores[0] > 52.50000000000001) {
                        if (scores[0] > 72.50000000000001) {
                            features.add(-0.0032449900235800755);
                        } else {
                            features.add(0.06531913500921342);
                        }
                    } else {
                        if (scores[2] > 1.0000000180025095e-35) {
                            features.add(-0.048399637970739956);
                        } else {
                            features.add(-0.2243701762461098);
                        }
                    }
                } else {
                    if (scores[0] > 28.500000000000004) {
                        if (scores[3] > 28.500000000000004) {
                            if (scores[1] > 707.5000000000001) {
                                features.add(-0.07251276329333248);
                            } else {
                                if (scores[3] > 31.500000000000004) {
                                    features.add(0.38849289448586677);
                                } else {
                                    features.add(1.7722867319969884);
                                }
                            }
                        } else {
                            if (scores[1] > 830.5000000000001) {
                                features.add(0.6571716704126294);
                            } else {
                                if (scores[2] > 1.5000000000000002) {
                                    features.add(-0.0576349417509953);
                                } else {
                                    if (scores[3] > 25.500000000000004) {
                                        features.add(-0.5282576098150281);
                                    } else {
                                        if (scores[3] > 21.500000000000004) {
                                            features.add(0.7949810758358662);
                                        } else {
                                            features.add(0.17360658053187022);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[3] > 20.500000000000004) {
                            if (scores[0] > 27.500000000000004) {
                                features.add(0.6036204254755835);
                            } else {
                                if (scores[0] > 15.500000000000002) {
                                    features.add(-0.03957139222741059);
                                } else {
                                    if (scores[3] > 23.500000000000004) {
                                        if (scores[0] > 11.500000000000002) {
                                            if (scores[1] > 687.5000000000001) {
                                                features.add(-0.0005646009542202003);
                                            } else {
                                                if (scores[2] > 1.5000000000000002) {
                                                    features.add(0.9693612383054123);
                                                } else {
                                                    features.add(0.2407341200444195);
                                                }
                                            }
                                        } else {
                                            features.add(-0.02238230984313978);
                                        }
                                    } else {
                                        features.add(0.3429470806244221);
                                    }
                                }
                            }
                        } else {
                            if (scores[3] > 18.500000000000004) {
                                if (scores[0] > 14.500000000000002) {
                                    if (scores[2] > 1.0000000180025095e-35) {
                                        features.add(0.4121270959254946);
                                    } else {
                                        features.add(-0.5440174035669743);
                                    }
                                } else {
                                    features.add(-0.44197387211521333);
                                }
                            } else {
                                if (scores[0] > 27.500000000000004) {
                                    features.add(-0.3631573260119794);
                                } else {
                                    if (scores[1] > 764.5000000000001) {
                                        if (scores[1] > 880.5000000000001) {
                                            features.add(0.36579920008963873);
                                        } else {
                                            features.add(-0.33781662563456427);
                                        }
                                    } else {
                                        features.add(0.0686462028494349);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Index 4, bin 0. For whole numbers the root separates scores[1] of 1004 and above.
        if (scores[1] > 1003.5000000000001) {
            if (scores[3] > 55.50000000000001) {
                features.add(0.8352602306227281);
            } else {
                if (scores[0] > 12.500000000000002) {
                    if (scores[1] > 1014.5000000000001) {
                        if (scores[3] > 15.500000000000002) {
                            if (scores[2] > 1.5000000000000002) {
                                if (scores[0] > 96.50000000000001) {
                                    features.add(0.25463665833220545);
                                } else {
                                    features.add(-0.4182363605402208);
                                }
                            } else {
                                features.add(-0.5357364455782366);
                            }
                        } else {
                            if (scores[2] > 1.5000000000000002) {
                                features.add(-0.24507039714674214);
                            } else {
                                features.add(0.3397374174100118);
                            }
                        }
                    } else {
                        if (scores[3] > 11.500000000000002) {
                            if (scores[0] > 65.50000000000001) {
                                features.add(1.1638414672382398);
                            } else {
                                features.add(-0.09758438134164006);
                            }
                        } else {
                            features.add(-0.25658750918812);
                        }
                    }
                } else {
                    // The value is fixed whenever scores[1] is above 1003.5, scores[3] is at most
                    // 55.5 and scores[0] is 12 or less.
                    features.add(0.7482470216331611);
                }
            }
        } else {
            if (scores[1] > 988.5000000000001) {
                if (scores[0] > 84.50000000000001) {
                    if (scores[0] > 150.50000000000003) {
                        features.add(-0.5447699349127313);
                    } else {
                        features.add(0.39484303070060484);
                    }
                } else {
                    features.add(-0.703865055769368);
                }
            } else {
                if (scores[0] > 175.50000000000003) {
                    features.add(-0.016811739526214165);
                } else {
                    if (scores[0] > 167.50000000000003) {
                        features.add(0.1131825852274551);
                    } else {
                        if (scores[3] > 5.500000000000001) {
                            features.add(-0.0023176344533615946);
                        } else {
                            if (scores[1] > 366.50000000000006) {
                                if (scores[1] > 409.50000000000006) {
                                    if (scores[1] > 748.5000000000001) {
                                        if (scores[2] > 1.5000000000000002) {
                                            if (scores[0] > 61.50000000000001) {
                                                if (scores[0] > 71.50000000000001) {
                                                    features.add(0.33406530770912574);
                                                } else {
                                                    features.add(1.0353391116287654);
                                                }
                                            } else {
                                                features.add(-0.07108828317658546);
                                            }
                                        } else {
                                            if (scores[3] > 4.500000000000001) {
                                                if (scores[0] > 122.50000000000001) {
                                                    features.add(-0.40264029661420714);
                                                } else {
                                                    if (scores[0] > 72.50000000000001) {
                                                        features.add(1.6690672691460695);
                                                    } else {
                                                        features.add(0.1419873667005465);
                                                    }
                                                }
                                            } else {
                                                features.add(-0.11055043211542578);
                                            }
                                        }
                                    } else {
                                        features.add(-0.05340325752725682);
                                    }
                                } else {
                                    features.add(-0.6324363621910692);
                                }
                            } else {
                                if (scores[1] > 296.50000000000006) {
                                    features.add(0.7617836910946345);
                                } else {
                                    if (scores[0] > 150.50000000000003) {
                                        if (scores[0] > 165.50000000000003) {
                                            features.add(-0.10044952894228057);
                                        } else {
                                            features.add(0.5082822778550751);
                                        }
                                    } else {
                                        if (scores[0] > 143.50000000000003) {
                                            features.add(-0.30409154079798895);
                                        } else {
                                            if (scores[0] > 139.50000000000003) {
                                                features.add(0.7006347103232446);
                                            } else {
                                                if (scores[0] > 131.50000000000003) {
                                                    features.add(-0.5252195768061833);
                                                } else {
                                                    features.add(0.07370590060977075);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Index 5, bin 0. The root splits on scores[3] at 57.5.
        if (scores[3] > 57.50000000000001) {
            if (scores[0] > 157.50000000000003) {
                if (scores[1] > 738.5000000000001) {
                    if (scores[0] > 169.50000000000003) {
                        features.add(0.5010934496249867);
                    } else {
                        features.add(-0.13741694828870976);
                    }
                } else {
                    if (scores[2] > 1.0000000180025095e-35) {
                        if (scores[1] > 643.5000000000001) {
                            features.add(-0.7041031740811722);
                        } else {
                            features.add(-0.05001051352985186);
                        }
                    } else {
                        features.add(-0.6770141921666673);
                    }
                }
            } else {
                if (scores[2] > 1.5000000000000002) {
                    features.add(-0.12424788146534822);
                } else {
                    if (scores[0] > 108.50000000000001) {
                        if (scores[0] > 123.50000000000001) {
                            features.add(0.18698303469746785);
                        } else {
                            features.add(0.9003040829781065);
                        }
                    } else {
                        if (scores[0] > 81.50000000000001) {
                            if (scores[0] > 85.50000000000001) {
                                if (scores[1] > 732.5000000000001) {
                                    features.add(0.3558315090086288);
                                } else {
                                    if (scores[0] > 96.50000000000001) {
                                        features.add(-0.009571926547945711);
                                    } else {
                                        features.add(-0.43437744662936834);
                                    }
                                }
                            } else {
                                features.add(-0.7426668276956253);
                            }
                        } else {
                            if (scores[0] > 75.50000000000001) {
                                features.add(0.6526150077402613);
                            } else {
                                if (scores[0] > 70.50000000000001) {
                                    if (scores[1] > 728.5000000000001) {
                                        features.add(0.42070174419321826);
                                    } else {
                                        if (scores[0] > 72.50000000000001) {
                                            features.add(0.09993614499766058);
                                        } else {
                                            features.add(-0.588029106427965);
                                        }
                                    }
                                } else {
                                    if (scores[1] > 809.5000000000001) {
                                        features.add(-0.5198820317950553);
                                    } else {
                                        if (scores[1] > 748.5000000000001) {
                                            features.add(0.9417932307242864);
                                        } else {
                                            if (scores[1] > 715.5000000000001) {
                                                features.add(-0.39387663289761077);
                                            } else {
                                                features.add(0.1383169711180968);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (scores[3] > 53.50000000000001) {
                if (scores[0] > 166.50000000000003) {
                    if (scores[1] > 692.5000000000001) {
                        if (scores[1] > 764.5000000000001) {
                            features.add(0.08057344686461733);
                        } else {
                            features.add(1.2420086803693857);
                        }
                    } else {
                        features.add(0.09678823607760144);
                    }
                } else {
                    if (scores[0] > 30.500000000000004) {
                        if (scores[0] > 35.50000000000001) {
                            if (scores[1] > 927.5000000000001) {
                                features.add(-0.5644382722054072);
                            } else {
                                features.add(0.034105387749507325);
                            }
                        } else {
                            features.add(-0.6826874108215355);
                        }
                    } else {
                        if (scores[3] > 55.50000000000001) {
                            features.add(0.006983882587238743);
                        } else {
                            if (scores[0] > 11.500000000000002) {
                                if (scores[1] > 616.5000000000001) {
                                    if (scores[1] > 759.5000000000001) {
                                        features.add(0.2527727983796403);
                                    } else {
                                        features.add(1.0533135295265286);
                                    }
                                } else {
                                    features.add(0.03163324050656542);
                                }
                            } else {
                                features.add(0.957780665460551);
                            }
                        }
                    }
                }
            } else {
                // Every scores[3] of 53.5 or less ends here with the fixed value 0.00227, whatever
                // the other three inputs are.
                features.add(0.002272535404533143);
            }
        }
        // Index 6, bin 0. Every scores[1] above 820.5 adds the fixed 0.0388.
        if (scores[1] > 820.5000000000001) {
            features.add(0.03884967412668265);
        } else {
            if (scores[0] > 145.50000000000003) {
                if (scores[1] > 766.5000000000001) {
                    if (scores[3] > 29.500000000000004) {
                        if (scores[3] > 44.50000000000001) {
                            features.add(-0.12261371522781896);
                        } else {
                            features.add(0.35986588221167537);
                        }
                    } else {
                        if (scores[0] > 176.50000000000003) {
                            features.add(-0.23526261702092677);
                        } else {
                            features.add(-0.5724945548651366);
                        }
                    }
                } else {
                    if (scores[1] > 759.5000000000001) {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[0] > 156.50000000000003) {
                                features.add(0.4356483645003698);
                            } else {
                                features.add(-0.17705525749345105);
                            }
                        } else {
                            if (scores[0] > 160.50000000000003) {
                                features.add(-0.09002635168002468);
                            } else {
                                if (scores[3] > 11.500000000000002) {
                                    features.add(0.11982178118370446);
                                } else {
                                    features.add(0.9721049857284604);
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 725.5000000000001) {
                            if (scores[2] > 1.0000000180025095e-35) {
                                if (scores[0] > 151.50000000000003) {
                                    features.add(-0.12803729992594773);
                                } else {
                                    if (scores[0] > 147.50000000000003) {
                                        features.add(1.0579641694494826);
                                    } else {
                                        features.add(-0.22208641999218434);
                                    }
                                }
                            } else {
                                if (scores[0] > 177.50000000000003) {
                                    features.add(-0.5798661407871458);
                                } else {
                                    features.add(-0.11658104043755226);
                                }
                            }
                        } else {
                            if (scores[0] > 156.50000000000003) {
                                if (scores[1] > 707.5000000000001) {
                                    if (scores[3] > 40.50000000000001) {
                                        features.add(-0.3821926164389846);
                                    } else {
                                        features.add(0.44171622711870073);
                                    }
                                } else {
                                    features.add(0.0042012185966071765);
                                }
                            } else {
                                features.add(-0.08519541895663581);
                            }
                        }
                    }
                }
            } else {
                if (scores[0] > 128.50000000000003) {
                    if (scores[0] > 133.50000000000003) {
                        if (scores[1] > 809.5000000000001) {
                            features.add(0.6876975194571081);
                        } else {
                            if (scores[1] > 135.50000000000003) {
                                features.add(0.0020650919032426905);
                            } else {
                                features.add(0.6757193597447037);
                            }
                        }
                    } else {
                        if (scores[1] > 764.5000000000001) {
                            features.add(-0.40644630112441643);
                        } else {
                            if (scores[3] > 12.500000000000002) {
                                if (scores[3] > 55.50000000000001) {
                                    features.add(-0.12528351872631477);
                                } else {
                                    if (scores[1] > 517.5000000000001) {
                                        if (scores[0] > 130.50000000000003) {
                                            if (scores[0] > 132.50000000000003) {
                                                features.add(0.5287994004320872);
                                            } else {
                                                if (scores[3] > 29.500000000000004) {
                                                    features.add(0.6665590673870232);
                                                } else {
                                                    features.add(1.954677419083973);
                                                }
                                            }
                                        } else {
                                            features.add(0.0862166229106888);
                                        }
                                    } else {
                                        features.add(0.25442240271163674);
                                    }
                                }
                            } else {
                                if (scores[0] > 131.50000000000003) {
                                    features.add(1.0180990825916545);
                                } else {
                                    features.add(-0.15610053972718455);
                                }
                            }
                        }
                    }
                } else {
                    features.add(-6.822221977182178e-05);
                }
            }
        }
        // Index 7, bin 0. The root splits on scores[3] at 26.5.
        if (scores[3] > 26.500000000000004) {
            if (scores[3] > 27.500000000000004) {
                if (scores[1] > 921.5000000000001) {
                    if (scores[1] > 958.5000000000001) {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[1] > 982.5000000000001) {
                                if (scores[3] > 37.50000000000001) {
                                    if (scores[3] > 40.50000000000001) {
                                        if (scores[3] > 51.50000000000001) {
                                            features.add(-0.6404084804007475);
                                        } else {
                                            features.add(0.3679384636641475);
                                        }
                                    } else {
                                        features.add(-0.8989040992472347);
                                    }
                                } else {
                                    features.add(0.3290417181131254);
                                }
                            } else {
                                features.add(-0.7732486450501689);
                            }
                        } else {
                            if (scores[0] > 105.50000000000001) {
                                if (scores[0] > 131.50000000000003) {
                                    features.add(0.020756797952043087);
                                } else {
                                    features.add(1.5819812093250396);
                                }
                            } else {
                                features.add(-0.019415620523324306);
                            }
                        }
                    } else {
                        if (scores[3] > 44.50000000000001) {
                            features.add(0.14660729611960102);
                        } else {
                            if (scores[0] > 96.50000000000001) {
                                features.add(1.3005578427449302);
                            } else {
                                features.add(0.5416177729933497);
                            }
                        }
                    }
                } else {
                    if (scores[1] > 831.5000000000001) {
                        if (scores[0] > 139.50000000000003) {
                            features.add(0.24723122138185694);
                        } else {
                            features.add(-0.38314070190236127);
                        }
                    } else {
                        features.add(0.0039342602723738416);
                    }
                }
            } else {
                if (scores[0] > 160.50000000000003) {
                    if (scores[0] > 170.50000000000003) {
                        features.add(0.12886396932958538);
                    } else {
                        features.add(1.1578289286196255);
                    }
                } else {
                    if (scores[1] > 646.5000000000001) {
                        if (scores[0] > 58.50000000000001) {
                            if (scores[0] > 73.50000000000001) {
                                if (scores[1] > 669.5000000000001) {
                                    features.add(0.10731816597441274);
                                } else {
                                    features.add(0.8688708314451881);
                                }
                            } else {
                                features.add(-0.46759641831973575);
                            }
                        } else {
                            if (scores[0] > 9.500000000000002) {
                                if (scores[0] > 20.500000000000004) {
                                    if (scores[0] > 41.50000000000001) {
                                        features.add(0.8877111935719895);
                                    } else {
                                        features.add(0.07321845148916566);
                                    }
                                } else {
                                    features.add(1.0879506709002478);
                                }
                            } else {
                                features.add(-0.20518792257928525);
                            }
                        }
                    } else {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[0] > 90.50000000000001) {
                                if (scores[0] > 104.50000000000001) {
                                    features.add(0.18932613490671332);
                                } else {
                                    features.add(-0.46428340107636423);
                                }
                            } else {
                                features.add(0.37747595197303124);
                            }
                        } else {
                            if (scores[0] > 123.50000000000001) {
                                if (scores[2] > 1.0000000180025095e-35) {
                                    features.add(0.31696409793234775);
                                } else {
                                    features.add(-0.40981996338496146);
                                }
                            } else {
                                features.add(-0.22793665892370754);
                            }
                        }
                    }
                }
            }
        } else {
            // Below scores[3] 26.5, only a scores[0] of 0 or less reaches the two leaves that
            // depend on scores[1].
            if (scores[0] > 1.0000000180025095e-35) {
                features.add(-0.008500528792224604);
            } else {
                if (scores[1] > 660.5000000000001) {
                    features.add(0.5937402533388639);
                } else {
                    features.add(0.006433264239689807);
                }
            }
        }
        // Index 8, bin 0. Every scores[0] above 24.5 adds the fixed 0.0036.
        if (scores[0] > 18.500000000000004) {
            if (scores[0] > 24.500000000000004) {
                features.add(0.003611094240806023);
            } else {
                if (scores[3] > 1.5000000000000002) {
                    if (scores[1] > 738.5000000000001) {
                        if (scores[1] > 758.5000000000001) {
                            if (scores[1] > 766.5000000000001) {
                                if (scores[3] > 46.50000000000001) {
                                    features.add(0.9064242408141621);
                                } else {
                                    if (scores[0] > 19.500000000000004) {
                                        features.add(-0.15382108995303942);
                                    } else {
                                        features.add(0.9550656412876756);
                                    }
                                }
                            } else {
                                features.add(-0.2199442937354831);
                            }
                        } else {
                            features.add(0.9409823438180072);
                        }
                    } else {
                        if (scores[1] > 682.5000000000001) {
                            features.add(-0.39678929727868956);
                        } else {
                            if (scores[2] > 1.0000000180025095e-35) {
                                if (scores[3] > 35.50000000000001) {
                                    features.add(-0.12344786822177484);
                                } else {
                                    if (scores[3] > 24.500000000000004) {
                                        if (scores[3] > 28.500000000000004) {
                                            features.add(0.02284497125787009);
                                        } else {
                                            features.add(0.9581975910112008);
                                        }
                                    } else {
                                        if (scores[0] > 23.500000000000004) {
                                            features.add(-0.472816172163708);
                                        } else {
                                            if (scores[3] > 15.500000000000002) {
                                                features.add(-0.0911399808150715);
                                            } else {
                                                if (scores[0] > 21.500000000000004) {
                                                    features.add(-0.04133615017227581);
                                                } else {
                                                    features.add(0.8537267168607483);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (scores[3] > 19.500000000000004) {
                                    if (scores[3] > 31.500000000000004) {
                                        features.add(0.3660714409281332);
                                    } else {
                                        features.add(-0.33074591618155214);
                                    }
                                } else {
                                    features.add(0.6924317775186364);
                                }
                            }
                        }
                    }
                } else {
                    features.add(0.6558743522385264);
                }
            }
        } else {
            if (scores[1] > 258.50000000000006) {
                if (scores[0] > 15.500000000000002) {
                    features.add(-0.14613038036369494);
                } else {
                    if (scores[1] > 306.50000000000006) {
                        if (scores[0] > 13.500000000000002) {
                            features.add(0.4778915660014848);
                        } else {
                            if (scores[1] > 616.5000000000001) {
                                if (scores[1] > 620.5000000000001) {
                                    if (scores[1] > 627.5000000000001) {
                                        features.add(-0.039179698255768225);
                                    } else {
                                        features.add(0.6242527265192644);
                                    }
                                } else {
                                    features.add(-0.8868350307017219);
                                }
                            } else {
                                if (scores[1] > 612.5000000000001) {
                                    features.add(0.7647024269103816);
                                } else {
                                    if (scores[3] > 42.50000000000001) {
                                        features.add(-0.18915990244568492);
                                    } else {
                                        if (scores[3] > 37.50000000000001) {
                                            features.add(0.8101011002307035);
                                        } else {
                                            features.add(0.10769527539436158);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        features.add(-0.05486706360276557);
                    }
                }
            } else {
                if (scores[0] > 14.500000000000002) {
                    features.add(0.9653551434301268);
                } else {
                    if (scores[1] > 90.50000000000001) {
                        if (scores[3] > 18.500000000000004) {
                            features.add(-0.334134069710726);
                        } else {
                            features.add(0.4162487145522875);
                        }
                    } else {
                        features.add(0.7706824674308986);
                    }
                }
            }
        }
        // Index 9, bin 0. The root splits on scores[3] at 55.5.
        if (scores[3] > 55.50000000000001) {
            if (scores[1] > 160.50000000000003) {
                if (scores[1] > 1003.5000000000001) {
                    features.add(0.4629301534802408);
                } else {
                    if (scores[0] > 182.50000000000003) {
                        if (scores[1] > 674.5000000000001) {
                            features.add(-0.05181748162340541);
                        } else {
                            features.add(0.608044229118837);
                        }
                    } else {
                        if (scores[0] > 180.50000000000003) {
                            features.add(-0.581999024927669);
                        } else {
                            if (scores[0] > 79.50000000000001) {
                                if (scores[0] > 95.50000000000001) {
                                    features.add(0.02705312523492035);
                                } else {
                                    if (scores[1] > 282.50000000000006) {
                                        if (scores[3] > 57.50000000000001) {
                                            features.add(-0.22176001234757908);
                                        } else {
                                            features.add(-0.7957617573907224);
                                        }
                                    } else {
                                        if (scores[3] > 56.50000000000001) {
                                            if (scores[0] > 92.50000000000001) {
                                                features.add(-0.7457573503934444);
                                            } else {
                                                features.add(0.008888377673159982);
                                            }
                                        } else {
                                            features.add(0.6656007450253516);
                                        }
                                    }
                                }
                            } else {
                                if (scores[0] > 56.50000000000001) {
                                    if (scores[0] > 70.50000000000001) {
                                        if (scores[3] > 58.50000000000001) {
                                            if (scores[1] > 747.5000000000001) {
                                                features.add(0.48242566158051975);
                                            } else {
                                                if (scores[0] > 74.50000000000001) {
                                                    features.add(0.17563643658030315);
                                                } else {
                                                    features.add(-0.42220358872007624);
                                                }
                                            }
                                        } else {
                                            if (scores[3] > 56.50000000000001) {
                                                if (scores[1] > 550.5000000000001) {
                                                    features.add(-0.021288871127420436);
                                                } else {
                                                    features.add(0.5545675991904229);
                                                }
                                            } else {
                                                features.add(-0.13611496457103256);
                                            }
                                        }
                                    } else {
                                        if (scores[1] > 759.5000000000001) {
                                            features.add(0.9990543193786298);
                                        } else {
                                            if (scores[3] > 57.50000000000001) {
                                                features.add(0.08799219823153376);
                                            } else {
                                                features.add(0.605913622453011);
                                            }
                                        }
                                    }
                                } else {
                                    if (scores[1] > 812.5000000000001) {
                                        features.add(-0.2769770454850552);
                                    } else {
                                        features.add(0.025535613217148024);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (scores[1] > 82.50000000000001) {
                    features.add(0.7245025785144718);
                } else {
                    features.add(0.039085872662286816);
                }
            }
        } else {
            if (scores[3] > 54.50000000000001) {
                if (scores[2] > 1.5000000000000002) {
                    if (scores[0] > 135.50000000000003) {
                        features.add(-0.6742442345425524);
                    } else {
                        if (scores[1] > 382.50000000000006) {
                            features.add(0.8729825281886444);
                        } else {
                            if (scores[0] > 78.50000000000001) {
                                features.add(0.39005921705422003);
                            } else {
                                features.add(-0.12315266161305992);
                            }
                        }
                    }
                } else {
                    if (scores[0] > 106.50000000000001) {
                        if (scores[0] > 164.50000000000003) {
                            features.add(-0.22769519778858377);
                        } else {
                            features.add(0.5239752296217904);
                        }
                    } else {
                        if (scores[0] > 90.50000000000001) {
                            features.add(-0.6739703508840379);
                        } else {
                            features.add(-0.22782644725520199);
                        }
                    }
                }
            } else {
                // Every scores[3] of 54.5 or less ends here with 0.0015, whatever the other inputs
                // are.
                features.add(0.0015161220217927414);
            }
        }
        // Index 10, bin 0. The root splits on scores[0] at 118.5.
        if (scores[0] > 118.50000000000001) {
            if (scores[0] > 120.50000000000001) {
                if (scores[1] > 154.50000000000003) {
                    if (scores[1] > 160.50000000000003) {
                        features.add(-0.003548850378096819);
                    } else {
                        features.add(-0.4283625347283228);
                    }
                } else {
                    if (scores[0] > 136.50000000000003) {
                        if (scores[0] > 175.50000000000003) {
                            features.add(0.2054163589007248);
                        } else {
                            if (scores[0] > 165.50000000000003) {
                                features.add(-0.6128714621829735);
                            } else {
                                if (scores[1] > 90.50000000000001) {
                                    features.add(0.3901961602839052);
                                } else {
                                    features.add(-0.1738903417720817);
                                }
                            }
                        }
                    } else {
                        features.add(0.43209338475407066);
                    }
                }
            } else {
                if (scores[3] > 3.5000000000000004) {
                    features.add(-0.22110168834421803);
                } else {
                    features.add(0.6860809083161699);
                }
            }
        } else {
            if (scores[0] > 117.50000000000001) {
                if (scores[1] > 409.50000000000006) {
                    if (scores[1] > 759.5000000000001) {
                        features.add(0.41070918371259857);
                    } else {
                        features.add(1.427896050667489);
                    }
                } else {
                    if (scores[3] > 35.50000000000001) {
                        features.add(-0.5415112191014412);
                    } else {
                        features.add(0.5086682569790608);
                    }
                }
            } else {
                if (scores[0] > 108.50000000000001) {
                    if (scores[3] > 4.500000000000001) {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[3] > 23.500000000000004) {
                                if (scores[3] > 51.50000000000001) {
                                    features.add(-0.4783251784601526);
                                } else {
                                    features.add(0.17487353163597946);
                                }
                            } else {
                                features.add(-0.44281142811169266);
                            }
                        } else {
                            if (scores[0] > 110.50000000000001) {
                                if (scores[3] > 27.500000000000004) {
                                    if (scores[3] > 50.50000000000001) {
                                        features.add(-0.6118630802039017);
                                    } else {
                                        if (scores[2] > 1.0000000180025095e-35) {
                                            if (scores[1] > 515.5000000000001) {
                                                features.add(0.3977053277418917);
                                            } else {
                                                features.add(1.1701133206595344);
                                            }
                                        } else {
                                            features.add(0.049082735954688025);
                                        }
                                    }
                                } else {
                                    if (scores[3] > 9.500000000000002) {
                                        features.add(-0.1800369038857866);
                                    } else {
                                        features.add(-0.7301205080186011);
                                    }
                                }
                            } else {
                                if (scores[3] > 23.500000000000004) {
                                    if (scores[1] > 409.50000000000006) {
                                        if (scores[1] > 754.5000000000001) {
                                            features.add(0.10376470994546295);
                                        } else {
                                            features.add(0.976162406967908);
                                        }
                                    } else {
                                        if (scores[3] > 46.50000000000001) {
                                            features.add(0.23575739333524376);
                                        } else {
                                            features.add(-0.508917454240325);
                                        }
                                    }
                                } else {
                                    if (scores[3] > 12.500000000000002) {
                                        features.add(1.0593636457321576);
                                    } else {
                                        features.add(0.22014469306630066);
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 629.5000000000001) {
                            features.add(0.9558459793675631);
                        } else {
                            features.add(0.25076504500698377);
                        }
                    }
                } else {
                    if (scores[0] > 107.50000000000001) {
                        features.add(-0.25753234947882675);
                    } else {
                        features.add(0.005132886326235238);
                    }
                }
            }
        }
        // Index 11, bin 0. The root splits on scores[1] at 151.5.
        if (scores[1] > 151.50000000000003) {
            if (scores[2] > 1.5000000000000002) {
                if (scores[1] > 224.50000000000003) {
                    if (scores[0] > 65.50000000000001) {
                        if (scores[0] > 133.50000000000003) {
                            if (scores[3] > 51.50000000000001) {
                                features.add(-0.1370651216347863);
                            } else {
                                if (scores[0] > 136.50000000000003) {
                                    features.add(0.03835242387507234);
                                } else {
                                    if (scores[1] > 638.5000000000001) {
                                        features.add(-0.0432047982355159);
                                    } else {
                                        features.add(0.6367223163670516);
                                    }
                                }
                            }
                        } else {
                            features.add(-0.05374651204357755);
                        }
                    } else {
                        if (scores[0] > 56.50000000000001) {
                            if (scores[3] > 1.0000000180025095e-35) {
                                if (scores[3] > 7.500000000000001) {
                                    if (scores[3] > 56.50000000000001) {
                                        features.add(-0.2888904717782818);
                                    } else {
                                        if (scores[1] > 686.5000000000001) {
                                            if (scores[3] > 13.500000000000002) {
                                                features.add(0.32840936198981074);
                                            } else {
                                                features.add(1.1018184805699733);
                                            }
                                        } else {
                                            if (scores[1] > 612.5000000000001) {
                                                features.add(-0.29760559138703635);
                                            } else {
                                                features.add(0.24772459896152657);
                                            }
                                        }
                                    }
                                } else {
                                    features.add(-0.22865107062898726);
                                }
                            } else {
                                features.add(0.7576493685943696);
                            }
                        } else {
                            features.add(0.027417331122803472);
                        }
                    }
                } else {
                    features.add(0.25809667717161844);
                }
            } else {
                // Above scores[1] 151.5, a scores[2] of 1.5 or less always gives -0.0041.
                features.add(-0.004070854952109823);
            }
        } else {
            if (scores[1] > 142.50000000000003) {
                if (scores[3] > 35.50000000000001) {
                    features.add(-0.7261923785186586);
                } else {
                    features.add(-0.18776896245283523);
                }
            } else {
                if (scores[3] > 31.500000000000004) {
                    if (scores[1] > 128.50000000000003) {
                        features.add(0.9191515787641212);
                    } else {
                        if (scores[0] > 75.50000000000001) {
                            if (scores[0] > 99.50000000000001) {
                                if (scores[1] > 28.500000000000004) {
                                    if (scores[1] > 112.50000000000001) {
                                        features.add(-0.2740290396447902);
                                    } else {
                                        features.add(0.5057577121149678);
                                    }
                                } else {
                                    features.add(-0.5205957148716196);
                                }
                            } else {
                                features.add(-0.6543934249308752);
                            }
                        } else {
                            if (scores[0] > 57.50000000000001) {
                                features.add(0.9087017154945645);
                            } else {
                                if (scores[1] > 71.50000000000001) {
                                    features.add(-0.13905274566556092);
                                } else {
                                    features.add(0.42091443606566525);
                                }
                            }
                        }
                    }
                } else {
                    if (scores[0] > 114.50000000000001) {
                        if (scores[1] > 128.50000000000003) {
                            features.add(-0.5041734921207109);
                        } else {
                            if (scores[0] > 147.50000000000003) {
                                features.add(0.04440566745386781);
                            } else {
                                features.add(0.4836869752217462);
                            }
                        }
                    } else {
                        if (scores[1] > 82.50000000000001) {
                            if (scores[0] > 65.50000000000001) {
                                features.add(-0.8329491781472924);
                            } else {
                                features.add(-0.2006256945044508);
                            }
                        } else {
                            if (scores[1] > 60.50000000000001) {
                                features.add(0.36230413978238707);
                            } else {
                                features.add(-0.34671777088889016);
                            }
                        }
                    }
                }
            }
        }
        // Index 12, bin 0. The root splits on scores[1] at 687.5.
        if (scores[1] > 687.5000000000001) {
            if (scores[1] > 693.5000000000001) {
                if (scores[1] > 705.5000000000001) {
                    if (scores[3] > 19.500000000000004) {
                        if (scores[0] > 177.50000000000003) {
                            if (scores[1] > 732.5000000000001) {
                                features.add(0.20723584852846);
                            } else {
                                features.add(0.9806750358448422);
                            }
                        } else {
                            if (scores[1] > 825.5000000000001) {
                                if (scores[3] > 36.50000000000001) {
                                    if (scores[3] > 40.50000000000001) {
                                        if (scores[3] > 43.50000000000001) {
                                            features.add(0.04807989686338019);
                                        } else {
                                            features.add(-0.45004057396948766);
                                        }
                                    } else {
                                        if (scores[1] > 828.5000000000001) {
                                            if (scores[0] > 78.50000000000001) {
                                                if (scores[1] > 921.5000000000001) {
                                                    features.add(0.052964307175789795);
                                                } else {
                                                    features.add(1.063397582463602);
                                                }
                                            } else {
                                                if (scores[0] > 38.50000000000001) {
                                                    features.add(-0.24546397920753893);
                                                } else {
                                                    features.add(0.5363582983897693);
                                                }
                                            }
                                        } else {
                                            features.add(-0.3012966279594806);
                                        }
                                    }
                                } else {
                                    if (scores[1] > 828.5000000000001) {
                                        if (scores[0] > 4.500000000000001) {
                                            features.add(-0.07906010106694375);
                                        } else {
                                            features.add(0.6333745126900688);
                                        }
                                    } else {
                                        features.add(-0.5486141418001668);
                                    }
                                }
                            } else {
                                if (scores[3] > 43.50000000000001) {
                                    features.add(-0.005112444939233134);
                                } else {
                                    if (scores[0] > 129.50000000000003) {
                                        if (scores[0] > 145.50000000000003) {
                                            features.add(0.06848597377339033);
                                        } else {
                                            features.add(-0.23630807532361103);
                                        }
                                    } else {
                                        if (scores[0] > 3.5000000000000004) {
                                            if (scores[0] > 7.500000000000001) {
                                                if (scores[1] > 725.5000000000001) {
                                                    if (scores[1] > 739.5000000000001) {
                                                        features.add(0.09201321176804239);
                                                    } else {
                                                        features.add(-0.1810631523169418);
                                                    }
                                                } else {
                                                    if (scores[0] > 121.50000000000001) {
                                                        features.add(1.5321915678598848);
                                                    } else {
                                                        features.add(0.27401411186326974);
                                                    }
                                                }
                                            } else {
                                                if (scores[1] > 759.5000000000001) {
                                                    features.add(1.303229869090319);
                                                } else {
                                                    features.add(0.2087570458200298);
                                                }
                                            }
                                        } else {
                                            features.add(-0.2773948077652112);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        features.add(-0.016114317696587846);
                    }
                } else {
                    features.add(-0.3019629670897576);
                }
            } else {
                if (scores[1] > 689.5000000000001) {
                    if (scores[3] > 12.500000000000002) {
                        if (scores[0] > 135.50000000000003) {
                            features.add(1.4073482053998514);
                        } else {
                            features.add(0.40907850883631436);
                        }
                    } else {
                        features.add(-0.12212021136971543);
                    }
                } else {
                    if (scores[3] > 4.500000000000001) {
                        if (scores[0] > 129.50000000000003) {
                            features.add(-0.6486838897173692);
                        } else {
                            if (scores[0] > 104.50000000000001) {
                                features.add(0.6600203211594174);
                            } else {
                                features.add(-0.10630369505076437);
                            }
                        }
                    } else {
                        features.add(1.031323560639537);
                    }
                }
            }
        } else {
            // Every scores[1] of 687.5 or less ends here with the fixed -0.0039.
            features.add(-0.003931997201166693);
        }
        // Index 13, bin 0. For whole numbers, every scores[1] of 621 and above adds the fixed
        // -0.0088 at the next leaf.
        if (scores[1] > 616.5000000000001) {
            if (scores[1] > 620.5000000000001) {
                features.add(-0.008809188955438656);
            } else {
                if (scores[2] > 1.5000000000000002) {
                    if (scores[0] > 67.50000000000001) {
                        features.add(1.1317266503844585);
                    } else {
                        features.add(-0.6613307159191444);
                    }
                } else {
                    features.add(-0.5234590313752397);
                }
            }
        } else {
            if (scores[1] > 366.50000000000006) {
                if (scores[1] > 370.50000000000006) {
                    if (scores[0] > 2.5000000000000004) {
                        if (scores[0] > 4.500000000000001) {
                            if (scores[1] > 613.5000000000001) {
                                if (scores[3] > 56.50000000000001) {
                                    features.add(0.8487186947518298);
                                } else {
                                    if (scores[3] > 48.50000000000001) {
                                        features.add(-0.4807863713746275);
                                    } else {
                                        if (scores[3] > 43.50000000000001) {
                                            features.add(0.7779269728376834);
                                        } else {
                                            if (scores[3] > 37.50000000000001) {
                                                features.add(-0.2962097547245068);
                                            } else {
                                                if (scores[3] > 32.50000000000001) {
                                                    features.add(0.8400215979402231);
                                                } else {
                                                    features.add(0.1616344635897851);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                features.add(0.025592346424667456);
                            }
                        } else {
                            features.add(0.5994449508715161);
                        }
                    } else {
                        features.add(-0.2694222551909905);
                    }
                } else {
                    if (scores[0] > 156.50000000000003) {
                        features.add(0.621902068251624);
                    } else {
                        features.add(-0.17915236755178832);
                    }
                }
            } else {
                if (scores[1] > 328.50000000000006) {
                    if (scores[0] > 97.50000000000001) {
                        if (scores[1] > 352.50000000000006) {
                            features.add(-1.3235918257913009);
                        } else {
                            features.add(-0.5163046447107784);
                        }
                    } else {
                        if (scores[3] > 30.500000000000004) {
                            features.add(-0.2419786513832362);
                        } else {
                            features.add(0.6699216997013703);
                        }
                    }
                } else {
                    if (scores[1] > 296.50000000000006) {
                        if (scores[0] > 124.50000000000001) {
                            if (scores[0] > 169.50000000000003) {
                                features.add(-0.04787292321630168);
                            } else {
                                if (scores[1] > 307.50000000000006) {
                                    features.add(0.8509305019432203);
                                } else {
                                    features.add(1.7872448615531265);
                                }
                            }
                        } else {
                            if (scores[1] > 299.50000000000006) {
                                if (scores[1] > 306.50000000000006) {
                                    if (scores[3] > 44.50000000000001) {
                                        features.add(0.6751558695673572);
                                    } else {
                                        if (scores[0] > 29.500000000000004) {
                                            if (scores[0] > 69.50000000000001) {
                                                features.add(-0.07811597664617136);
                                            } else {
                                                features.add(-0.8888882182302893);
                                            }
                                        } else {
                                            features.add(0.3128716438198776);
                                        }
                                    }
                                } else {
                                    features.add(-0.866093319382549);
                                }
                            } else {
                                features.add(0.6432953992796394);
                            }
                        }
                    } else {
                        if (scores[1] > 293.50000000000006) {
                            if (scores[3] > 20.500000000000004) {
                                features.add(-0.4677063085775831);
                            } else {
                                features.add(0.10764439312451338);
                            }
                        } else {
                            if (scores[1] > 289.50000000000006) {
                                features.add(0.6316929378033088);
                            } else {
                                features.add(0.0014786292412992245);
                            }
                        }
                    }
                }
            }
        }
        // Index 14, bin 0. The root splits on scores[1] at 1006.5.
        if (scores[1] > 1006.5000000000001) {
            if (scores[3] > 37.50000000000001) {
                if (scores[3] > 56.50000000000001) {
                    features.add(0.39934467397848145);
                } else {
                    features.add(-0.347270056256248);
                }
            } else {
                if (scores[3] > 29.500000000000004) {
                    features.add(0.8958693065672638);
                } else {
                    if (scores[0] > 24.500000000000004) {
                        if (scores[0] > 60.50000000000001) {
                            if (scores[0] > 101.50000000000001) {
                                if (scores[3] > 5.500000000000001) {
                                    features.add(0.8794180617529214);
                                } else {
                                    if (scores[1] > 1021.5000000000001) {
                                        features.add(-0.050107120275322506);
                                    } else {
                                        features.add(0.31287365853521937);
                                    }
                                }
                            } else {
                                features.add(-0.26190284583352763);
                            }
                        } else {
                            features.add(0.8755011426076279);
                        }
                    } else {
                        features.add(-0.1964385926111156);
                    }
                }
            }
        } else {
            if (scores[1] > 988.5000000000001) {
                if (scores[0] > 99.50000000000001) {
                    if (scores[0] > 122.50000000000001) {
                        features.add(-0.1199131631142859);
                    } else {
                        features.add(-0.9394873451148418);
                    }
                } else {
                    if (scores[0] > 85.50000000000001) {
                        features.add(0.9965024185914085);
                    } else {
                        if (scores[0] > 28.500000000000004) {
                            features.add(-0.6710314794150837);
                        } else {
                            features.add(0.21759945348975074);
                        }
                    }
                }
            } else {
                if (scores[1] > 965.5000000000001) {
                    if (scores[0] > 122.50000000000001) {
                        if (scores[0] > 184.50000000000003) {
                            features.add(0.545628409566573);
                        } else {
                            if (scores[3] > 26.500000000000004) {
                                features.add(-0.2828339194443723);
                            } else {
                                features.add(-0.8414740428014841);
                            }
                        }
                    } else {
                        if (scores[1] > 979.5000000000001) {
                            if (scores[0] > 64.50000000000001) {
                                features.add(-0.02011939286786766);
                            } else {
                                features.add(0.41856795275920017);
                            }
                        } else {
                            features.add(0.8449476922437381);
                        }
                    }
                } else {
                    if (scores[1] > 958.5000000000001) {
                        if (scores[3] > 7.500000000000001) {
                            features.add(-0.6366102624527733);
                        } else {
                            features.add(0.17630168559848364);
                        }
                    } else {
                        if (scores[0] > 64.50000000000001) {
                            features.add(0.005873116138992932);
                        } else {
                            if (scores[0] > 62.50000000000001) {
                                if (scores[3] > 28.500000000000004) {
                                    if (scores[3] > 30.500000000000004) {
                                        if (scores[1] > 764.5000000000001) {
                                            features.add(0.5446693869021344);
                                        } else {
                                            if (scores[1] > 282.50000000000006) {
                                                features.add(-0.42977844406168136);
                                            } else {
                                                features.add(-0.0015071159038211376);
                                            }
                                        }
                                    } else {
                                        features.add(0.7473902620476828);
                                    }
                                } else {
                                    if (scores[1] > 738.5000000000001) {
                                        features.add(-0.588721790429211);
                                    } else {
                                        if (scores[1] > 687.5000000000001) {
                                            features.add(0.6781939782033599);
                                        } else {
                                            if (scores[3] > 19.500000000000004) {
                                                features.add(-0.6827897637249765);
                                            } else {
                                                features.add(-0.10308021664450713);
                                            }
                                        }
                                    }
                                }
                            } else {
                                features.add(-0.0018880379965491084);
                            }
                        }
                    }
                }
            }
        }
        // Index 15, the last one summed into bin 0 when the list starts empty. Every scores[1]
        // above 278.5 adds 0.000165, so all of this tree's detail lies in the low scores[1] range.
        if (scores[1] > 278.50000000000006) {
            features.add(0.00016485578440207998);
        } else {
            if (scores[0] > 70.50000000000001) {
                if (scores[0] > 115.50000000000001) {
                    if (scores[0] > 167.50000000000003) {
                        if (scores[3] > 3.5000000000000004) {
                            if (scores[1] > 170.50000000000003) {
                                features.add(0.9514658778716117);
                            } else {
                                features.add(0.25632642135597816);
                            }
                        } else {
                            features.add(0.02728753175178175);
                        }
                    } else {
                        if (scores[0] > 162.50000000000003) {
                            features.add(-0.7187456604187351);
                        } else {
                            if (scores[3] > 26.500000000000004) {
                                if (scores[0] > 146.50000000000003) {
                                    if (scores[3] > 46.50000000000001) {
                                        features.add(0.060256709508484316);
                                    } else {
                                        features.add(0.9307476064247325);
                                    }
                                } else {
                                    if (scores[3] > 41.50000000000001) {
                                        if (scores[3] > 47.50000000000001) {
                                            features.add(-0.22163746676238538);
                                        } else {
                                            features.add(0.5584725858373315);
                                        }
                                    } else {
                                        features.add(-0.45217135535486574);
                                    }
                                }
                            } else {
                                if (scores[1] > 154.50000000000003) {
                                    if (scores[0] > 135.50000000000003) {
                                        features.add(-0.717638679908948);
                                    } else {
                                        features.add(-0.17449295282599117);
                                    }
                                } else {
                                    if (scores[3] > 17.500000000000004) {
                                        features.add(-0.38538487803105265);
                                    } else {
                                        features.add(0.3000446792489548);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (scores[1] > 199.50000000000003) {
                        if (scores[0] > 89.50000000000001) {
                            features.add(0.22993395690774812);
                        } else {
                            features.add(1.2202587603340402);
                        }
                    } else {
                        if (scores[3] > 57.50000000000001) {
                            features.add(-0.5246415067158319);
                        } else {
                            if (scores[1] > 163.50000000000003) {
                                features.add(-0.17150427900695725);
                            } else {
                                if (scores[3] > 9.500000000000002) {
                                    if (scores[1] > 154.50000000000003) {
                                        features.add(1.0595456832905663);
                                    } else {
                                        if (scores[2] > 1.5000000000000002) {
                                            if (scores[0] > 94.50000000000001) {
                                                features.add(1.449459960574655);
                                            } else {
                                                features.add(0.310890797585678);
                                            }
                                        } else {
                                            if (scores[3] > 39.50000000000001) {
                                                features.add(0.3742167854282791);
                                            } else {
                                                features.add(-0.44647977422928925);
                                            }
                                        }
                                    }
                                } else {
                                    features.add(-0.3169212181751804);
                                }
                            }
                        }
                    }
                }
            } else {
                if (scores[0] > 29.500000000000004) {
                    if (scores[1] > 128.50000000000003) {
                        if (scores[3] > 11.500000000000002) {
                            if (scores[0] > 40.50000000000001) {
                                if (scores[1] > 170.50000000000003) {
                                    features.add(-0.6049515390949407);
                                } else {
                                    features.add(-0.154034188967401);
                                }
                            } else {
                                features.add(-0.7034220652276756);
                            }
                        } else {
                            features.add(0.12309941029283059);
                        }
                    } else {
                        if (scores[1] > 71.50000000000001) {
                            features.add(0.36682488180745126);
                        } else {
                            features.add(-0.3796903076281877);
                        }
                    }
                } else {
                    if (scores[0] > 23.500000000000004) {
                        features.add(0.5173026712385267);
                    } else {
                        features.add(0.05838911591442054);
                    }
                }
            }
        }
        // Index 16, the first one in bin 1 when the list starts empty. Every leaf is negative,
        // from -2.4026 to -0.1969, so this tree always lowers bin 1's sum.
        if (scores[1] > 686.5000000000001) {
            if (scores[1] > 831.5000000000001) {
                if (scores[1] > 937.5000000000001) {
                    if (scores[1] > 974.5000000000001) {
                        features.add(-1.9285671167820264);
                    } else {
                        features.add(-1.4414977504217885);
                    }
                } else {
                    features.add(-2.107371283982157);
                }
            } else {
                if (scores[1] > 759.5000000000001) {
                    if (scores[2] > 1.0000000180025095e-35) {
                        if (scores[3] > 7.500000000000001) {
                            if (scores[1] > 764.5000000000001) {
                                if (scores[1] > 816.5000000000001) {
                                    features.add(-1.0251876846152987);
                                } else {
                                    if (scores[1] > 766.5000000000001) {
                                        features.add(-1.7293498027231256);
                                    } else {
                                        features.add(-1.0379197779435985);
                                    }
                                }
                            } else {
                                if (scores[0] > 110.50000000000001) {
                                    features.add(-1.2805067720148333);
                                } else {
                                    if (scores[0] > 76.50000000000001) {
                                        features.add(-0.35975328750723934);
                                    } else {
                                        if (scores[0] > 73.50000000000001) {
                                            features.add(-2.098332814756371);
                                        } else {
                                            features.add(-0.7996253875651366);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (scores[0] > 18.500000000000004) {
                                features.add(-1.3534392604654715);
                            } else {
                                features.add(-0.5515666890082833);
                            }
                        }
                    } else {
                        features.add(-1.3758058305524536);
                    }
                } else {
                    if (scores[0] > 176.50000000000003) {
                        features.add(-1.6879154237149891);
                    } else {
                        features.add(-1.431194721387313);
                    }
                }
            }
        } else {
            if (scores[2] > 1.0000000180025095e-35) {
                if (scores[0] > 165.50000000000003) {
                    if (scores[1] > 282.50000000000006) {
                        if (scores[1] > 377.50000000000006) {
                            features.add(-1.7949909906227306);
                        } else {
                            features.add(-2.242044495252375);
                        }
                    } else {
                        if (scores[0] > 186.50000000000003) {
                            features.add(-1.7710395684090068);
                        } else {
                            features.add(-1.5979869858633764);
                        }
                    }
                } else {
                    if (scores[1] > 602.5000000000001) {
                        if (scores[1] > 627.5000000000001) {
                            if (scores[3] > 51.50000000000001) {
                                features.add(-1.2723026212385657);
                            } else {
                                features.add(-1.6635114305050813);
                            }
                        } else {
                            features.add(-1.894323027097247);
                        }
                    } else {
                        if (scores[1] > 12.500000000000002) {
                            if (scores[1] > 515.5000000000001) {
                                if (scores[1] > 519.5000000000001) {
                                    features.add(-1.3546984781243983);
                                } else {
                                    features.add(-0.9104771132868806);
                                }
                            } else {
                                if (scores[1] > 282.50000000000006) {
                                    if (scores[1] > 306.50000000000006) {
                                        features.add(-1.601650151901089);
                                    } else {
                                        features.add(-2.2482963578845556);
                                    }
                                } else {
                                    if (scores[0] > 11.500000000000002) {
                                        features.add(-1.5440519169836564);
                                    } else {
                                        features.add(-1.3742455791360253);
                                    }
                                }
                            }
                        } else {
                            // This is the only leaf of this tree above -0.36. It is reached with
                            // scores[1] at most 12.5, scores[2] positive and scores[0] at most
                            // 165.5.
                            features.add(-0.19688863486392671);
                        }
                    }
                }
            } else {
                if (scores[1] > 282.50000000000006) {
                    if (scores[1] > 328.50000000000006) {
                        features.add(-1.9000282598760583);
                    } else {
                        features.add(-2.4026088145582998);
                    }
                } else {
                    features.add(-1.7563464735115557);
                }
            }
        }
        // Index 17, bin 1. The root splits on scores[3] at 26.5.
        if (scores[3] > 26.500000000000004) {
            if (scores[0] > 40.50000000000001) {
                if (scores[0] > 42.50000000000001) {
                    features.add(0.046064273045142996);
                } else {
                    if (scores[1] > 306.50000000000006) {
                        if (scores[3] > 55.50000000000001) {
                            features.add(1.5523829672988978);
                        } else {
                            if (scores[1] > 693.5000000000001) {
                                features.add(0.2740612016021852);
                            } else {
                                features.add(1.172074418337886);
                            }
                        }
                    } else {
                        if (scores[3] > 42.50000000000001) {
                            features.add(-0.36456509840258094);
                        } else {
                            features.add(0.35002637461319025);
                        }
                    }
                }
            } else {
                if (scores[0] > 13.500000000000002) {
                    if (scores[3] > 30.500000000000004) {
                        if (scores[1] > 921.5000000000001) {
                            features.add(0.46774238072172813);
                        } else {
                            if (scores[3] > 56.50000000000001) {
                                features.add(0.07265046678923193);
                            } else {
                                features.add(-0.16014017706377998);
                            }
                        }
                    } else {
                        if (scores[0] > 17.500000000000004) {
                            if (scores[0] > 34.50000000000001) {
                                features.add(-0.1420534655876214);
                            } else {
                                if (scores[0] > 29.500000000000004) {
                                    features.add(0.7744661950627398);
                                } else {
                                    features.add(0.1791713004818566);
                                }
                            }
                        } else {
                            features.add(-0.6230743069366291);
                        }
                    }
                } else {
                    if (scores[1] > 135.50000000000003) {
                        features.add(0.009544012477866992);
                    } else {
                        features.add(0.8219557992078699);
                    }
                }
            }
        } else {
            if (scores[1] > 809.5000000000001) {
                if (scores[1] > 812.5000000000001) {
                    if (scores[1] > 939.5000000000001) {
                        if (scores[3] > 22.500000000000004) {
                            features.add(0.2674730961837381);
                        } else {
                            if (scores[0] > 10.500000000000002) {
                                if (scores[0] > 77.50000000000001) {
                                    features.add(-0.36382300398522954);
                                } else {
                                    if (scores[0] > 64.50000000000001) {
                                        features.add(0.926089307404799);
                                    } else {
                                        features.add(-0.05834909595593461);
                                    }
                                }
                            } else {
                                features.add(-0.9051894726858818);
                            }
                        }
                    } else {
                        features.add(0.06774467524940765);
                    }
                } else {
                    features.add(1.0651409721807883);
                }
            } else {
                if (scores[1] > 766.5000000000001) {
                    if (scores[0] > 129.50000000000003) {
                        features.add(-0.6683375835156016);
                    } else {
                        features.add(-0.159747282315645);
                    }
                } else {
                    if (scores[3] > 2.5000000000000004) {
                        features.add(-0.05278031244566686);
                    } else {
                        if (scores[0] > 121.50000000000001) {
                            if (scores[2] > 1.0000000180025095e-35) {
                                features.add(-0.001629578503178187);
                            } else {
                                if (scores[1] > 179.50000000000003) {
                                    if (scores[0] > 162.50000000000003) {
                                        features.add(-0.13087127506472743);
                                    } else {
                                        features.add(-0.589571977578306);
                                    }
                                } else {
                                    features.add(0.5525883387577609);
                                }
                            }
                        } else {
                            if (scores[0] > 2.5000000000000004) {
                                if (scores[0] > 96.50000000000001) {
                                    features.add(0.33889196633690616);
                                } else {
                                    features.add(0.06616929543135805);
                                }
                            } else {
                                features.add(0.8014369602296755);
                            }
                        }
                    }
                }
            }
        }
        // Index 18, bin 1. The root splits on scores[0] at 4.5.
        if (scores[0] > 4.500000000000001) {
            if (scores[0] > 48.50000000000001) {
                if (scores[0] > 77.50000000000001) {
                    if (scores[0] > 86.50000000000001) {
                        if (scores[0] > 88.50000000000001) {
                            if (scores[3] > 53.50000000000001) {
                                if (scores[3] > 55.50000000000001) {
                                    if (scores[0] > 184.50000000000003) {
                                        features.add(0.7381906463211636);
                                    } else {
                                        if (scores[1] > 688.5000000000001) {
                                            if (scores[1] > 708.5000000000001) {
                                                if (scores[1] > 742.5000000000001) {
                                                    if (scores[1] > 754.5000000000001) {
                                                        features.add(0.09490969513905008);
                                                    } else {
                                                        features.add(0.8564842211051432);
                                                    }
                                                } else {
                                                    features.add(-0.3861157787259464);
                                                }
                                            } else {
                                                features.add(0.8123550369935334);
                                            }
                                        } else {
                                            features.add(-0.04993109270578608);
                                        }
                                    }
                                } else {
                                    features.add(0.2758336156783945);
                                }
                            } else {
                                if (scores[0] > 92.50000000000001) {
                                    features.add(-0.002643374825005614);
                                } else {
                                    features.add(-0.16397509941151245);
                                }
                            }
                        } else {
                            if (scores[3] > 17.500000000000004) {
                                if (scores[3] > 22.500000000000004) {
                                    if (scores[3] > 24.500000000000004) {
                                        if (scores[3] > 31.500000000000004) {
                                            features.add(0.1455402588430099);
                                        } else {
                                            features.add(0.7915807186390982);
                                        }
                                    } else {
                                        features.add(-0.568858863256226);
                                    }
                                } else {
                                    if (scores[1] > 721.5000000000001) {
                                        features.add(0.02916047806454501);
                                    } else {
                                        features.add(1.1984010562131198);
                                    }
                                }
                            } else {
                                if (scores[1] > 627.5000000000001) {
                                    if (scores[1] > 751.5000000000001) {
                                        features.add(-0.08261680532753383);
                                    } else {
                                        features.add(0.7864364983949862);
                                    }
                                } else {
                                    features.add(-0.3313923409535918);
                                }
                            }
                        }
                    } else {
                        if (scores[0] > 82.50000000000001) {
                            if (scores[3] > 4.500000000000001) {
                                features.add(-0.19365430540283815);
                            } else {
                                features.add(0.16095682773451994);
                            }
                        } else {
                            if (scores[3] > 55.50000000000001) {
                                features.add(-0.40441001727488646);
                            } else {
                                features.add(0.04960304275563312);
                            }
                        }
                    }
                } else {
                    features.add(0.062241155461082276);
                }
            } else {
                if (scores[0] > 46.50000000000001) {
                    features.add(-0.2515793548586501);
                } else {
                    features.add(-0.025137368985348053);
                }
            }
        } else {
            // For whole numbers, only scores[0] = 4 reaches the next test; 3 and below go to the
            // else side.
            if (scores[0] > 3.5000000000000004) {
                if (scores[1] > 643.5000000000001) {
                    features.add(1.129921711982537);
                } else {
                    features.add(0.2497746673326296);
                }
            } else {
                if (scores[1] > 745.5000000000001) {
                    if (scores[1] > 759.5000000000001) {
                        if (scores[3] > 20.500000000000004) {
                            if (scores[3] > 38.50000000000001) {
                                features.add(0.32200613085423796);
                            } else {
                                features.add(-0.36025206894327294);
                            }
                        } else {
                            features.add(0.5518204354075883);
                        }
                    } else {
                        features.add(1.144416306165948);
                    }
                } else {
                    if (scores[1] > 722.5000000000001) {
                        features.add(-0.6168108347053993);
                    } else {
                        features.add(0.0016179417425237895);
                    }
                }
            }
        }
        // Index 19, bin 1. The root splits on scores[1] at 12.5.
        if (scores[1] > 12.500000000000002) {
            if (scores[1] > 82.50000000000001) {
                if (scores[1] > 195.50000000000003) {
                    if (scores[1] > 224.50000000000003) {
                        features.add(0.0033715481561185485);
                    } else {
                        if (scores[3] > 20.500000000000004) {
                            if (scores[3] > 48.50000000000001) {
                                features.add(-0.011980527946103877);
                            } else {
                                features.add(-0.8145858000903671);
                            }
                        } else {
                            if (scores[3] > 3.5000000000000004) {
                                features.add(0.4761227113791794);
                            } else {
                                features.add(-0.3337131332405434);
                            }
                        }
                    }
                } else {
                    if (scores[3] > 21.500000000000004) {
                        if (scores[3] > 22.500000000000004) {
                            if (scores[0] > 98.50000000000001) {
                                if (scores[0] > 149.50000000000003) {
                                    if (scores[1] > 135.50000000000003) {
                                        if (scores[1] > 157.50000000000003) {
                                            features.add(-0.24200272209975104);
                                        } else {
                                            features.add(0.40946488927735);
                                        }
                                    } else {
                                        features.add(-0.5552586737990092);
                                    }
                                } else {
                                    if (scores[0] > 126.50000000000001) {
                                        features.add(1.2309556982814458);
                                    } else {
                                        if (scores[0] > 115.50000000000001) {
                                            features.add(-0.3858696900301339);
                                        } else {
                                            features.add(0.9955059045959066);
                                        }
                                    }
                                }
                            } else {
                                if (scores[1] > 170.50000000000003) {
                                    features.add(0.9058261550625489);
                                } else {
                                    if (scores[0] > 73.50000000000001) {
                                        features.add(-0.6039205600069626);
                                    } else {
                                        if (scores[3] > 37.50000000000001) {
                                            if (scores[0] > 13.500000000000002) {
                                                if (scores[3] > 44.50000000000001) {
                                                    features.add(-0.1469951058297911);
                                                } else {
                                                    features.add(0.38858741531376273);
                                                }
                                            } else {
                                                features.add(0.8509704682896513);
                                            }
                                        } else {
                                            if (scores[3] > 31.500000000000004) {
                                                features.add(-0.6801074050391982);
                                            } else {
                                                features.add(0.23077824704317937);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            features.add(1.2565369380111098);
                        }
                    } else {
                        if (scores[0] > 159.50000000000003) {
                            if (scores[0] > 181.50000000000003) {
                                features.add(-0.010462523644062737);
                            } else {
                                features.add(1.0883357765341715);
                            }
                        } else {
                            if (scores[3] > 1.5000000000000002) {
                                if (scores[0] > 36.50000000000001) {
                                    features.add(-0.41317296979197093);
                                } else {
                                    if (scores[2] > 1.5000000000000002) {
                                        features.add(-0.35218304307973736);
                                    } else {
                                        features.add(0.5636902166003649);
                                    }
                                }
                            } else {
                                features.add(0.18138026377505917);
                            }
                        }
                    }
                }
            } else {
                if (scores[3] > 50.50000000000001) {
                    features.add(-0.8824014230828836);
                } else {
                    if (scores[0] > 168.50000000000003) {
                        features.add(-0.45361090306157553);
                    } else {
                        if (scores[3] > 8.500000000000002) {
                            if (scores[3] > 13.500000000000002) {
                                features.add(-0.07772239829362118);
                            } else {
                                features.add(-0.6729477978314822);
                            }
                        } else {
                            features.add(0.9780365210248728);
                        }
                    }
                }
            }
        } else {
            if (scores[3] > 24.500000000000004) {
                features.add(0.7348227209419985);
            } else {
                features.add(0.004751999044795837);
            }
        }
        // Index 20, bin 1. The root splits on scores[1] at 965.5.
        if (scores[1] > 965.5000000000001) {
            if (scores[1] > 971.5000000000001) {
                if (scores[3] > 9.500000000000002) {
                    if (scores[0] > 12.500000000000002) {
                        if (scores[0] > 57.50000000000001) {
                            if (scores[1] > 983.5000000000001) {
                                if (scores[1] > 992.5000000000001) {
                                    if (scores[2] > 1.5000000000000002) {
                                        features.add(-0.2866875302788278);
                                    } else {
                                        if (scores[0] > 124.50000000000001) {
                                            if (scores[0] > 150.50000000000003) {
                                                features.add(0.3558422510563863);
                                            } else {
                                                features.add(1.36865017410617);
                                            }
                                        } else {
                                            features.add(0.10131570003642743);
                                        }
                                    }
                                } else {
                                    features.add(-0.5309916316863534);
                                }
                            } else {
                                features.add(0.4755970143521441);
                            }
                        } else {
                            if (scores[3] > 38.50000000000001) {
                                features.add(1.1636983389060422);
                            } else {
                                if (scores[1] > 1002.5000000000001) {
                                    if (scores[0] > 37.50000000000001) {
                                        features.add(1.158090013893958);
                                    } else {
                                        features.add(-0.059655767809020856);
                                    }
                                } else {
                                    features.add(-0.5959749337346689);
                                }
                            }
                        }
                    } else {
                        features.add(-0.23520680020663456);
                    }
                } else {
                    if (scores[3] > 5.500000000000001) {
                        features.add(-0.6426003689215252);
                    } else {
                        if (scores[1] > 997.5000000000001) {
                            features.add(-0.2488208591677978);
                        } else {
                            features.add(0.5271317961502278);
                        }
                    }
                }
            } else {
                features.add(0.8282971544802473);
            }
        } else {
            if (scores[1] > 830.5000000000001) {
                features.add(-0.05522144601489915);
            } else {
                if (scores[1] > 822.5000000000001) {
                    if (scores[2] > 1.5000000000000002) {
                        if (scores[3] > 15.500000000000002) {
                            if (scores[0] > 125.50000000000001) {
                                if (scores[3] > 39.50000000000001) {
                                    features.add(-0.3248691700014561);
                                } else {
                                    if (scores[3] > 24.500000000000004) {
                                        features.add(0.5416678998271627);
                                    } else {
                                        features.add(-0.19501960467541898);
                                    }
                                }
                            } else {
                                if (scores[0] > 92.50000000000001) {
                                    features.add(0.7292851451505139);
                                } else {
                                    if (scores[3] > 41.50000000000001) {
                                        if (scores[0] > 34.50000000000001) {
                                            features.add(-0.18176036908790313);
                                        } else {
                                            features.add(0.44196544522102144);
                                        }
                                    } else {
                                        features.add(0.5080347800536564);
                                    }
                                }
                            }
                        } else {
                            if (scores[3] > 8.500000000000002) {
                                features.add(-0.5366329948038148);
                            } else {
                                if (scores[0] > 102.50000000000001) {
                                    features.add(0.6447834017186965);
                                } else {
                                    features.add(-0.1885871154584749);
                                }
                            }
                        }
                    } else {
                        if (scores[0] > 22.500000000000004) {
                            if (scores[0] > 55.50000000000001) {
                                features.add(-0.00980455723822134);
                            } else {
                                if (scores[1] > 825.5000000000001) {
                                    features.add(-0.12696628276462277);
                                } else {
                                    features.add(0.5820277101091135);
                                }
                            }
                        } else {
                            if (scores[3] > 44.50000000000001) {
                                features.add(-0.7015125736821209);
                            } else {
                                features.add(-0.10757869977328471);
                            }
                        }
                    }
                } else {
                    features.add(0.0008778566446825746);
                }
            }
        }
        // Index 21, bin 1. The root splits on scores[0] at 127.5.
        if (scores[0] > 127.50000000000001) {
            if (scores[0] > 133.50000000000003) {
                if (scores[1] > 686.5000000000001) {
                    if (scores[0] > 135.50000000000003) {
                        if (scores[0] > 185.50000000000003) {
                            features.add(-0.056702504940570816);
                        } else {
                            if (scores[0] > 144.50000000000003) {
                                features.add(0.10973852353455789);
                            } else {
                                features.add(-0.09091046341401553);
                            }
                        }
                    } else {
                        if (scores[2] > 1.5000000000000002) {
                            features.add(0.07763114696763784);
                        } else {
                            features.add(1.1797609886747755);
                        }
                    }
                } else {
                    if (scores[1] > 641.5000000000001) {
                        if (scores[3] > 34.50000000000001) {
                            if (scores[0] > 145.50000000000003) {
                                features.add(-0.0695362500131834);
                            } else {
                                if (scores[3] > 55.50000000000001) {
                                    features.add(-0.35276898957074826);
                                } else {
                                    features.add(1.4428858889751355);
                                }
                            }
                        } else {
                            if (scores[3] > 30.500000000000004) {
                                features.add(-0.7549879155709276);
                            } else {
                                if (scores[3] > 28.500000000000004) {
                                    features.add(0.4122658117242203);
                                } else {
                                    features.add(-0.23955528659772554);
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 638.5000000000001) {
                            if (scores[0] > 171.50000000000003) {
                                if (scores[2] > 1.5000000000000002) {
                                    features.add(1.1672029113672473);
                                } else {
                                    features.add(0.3705799140074105);
                                }
                            } else {
                                if (scores[3] > 46.50000000000001) {
                                    features.add(0.7117077769370399);
                                } else {
                                    features.add(-0.3590623555329775);
                                }
                            }
                        } else {
                            if (scores[1] > 282.50000000000006) {
                                if (scores[0] > 187.50000000000003) {
                                    if (scores[1] > 593.5000000000001) {
                                        if (scores[1] > 616.5000000000001) {
                                            features.add(0.013420026759841793);
                                        } else {
                                            features.add(0.8564759230760289);
                                        }
                                    } else {
                                        features.add(-0.07161297918758008);
                                    }
                                } else {
                                    features.add(-0.1580030145416324);
                                }
                            } else {
                                if (scores[0] > 137.50000000000003) {
                                    if (scores[3] > 58.50000000000001) {
                                        features.add(0.35844084002320153);
                                    } else {
                                        features.add(-0.012789931962480468);
                                    }
                                } else {
                                    if (scores[2] > 1.5000000000000002) {
                                        if (scores[3] > 27.500000000000004) {
                                            features.add(0.21684492282902798);
                                        } else {
                                            features.add(-0.4267763184941274);
                                        }
                                    } else {
                                        features.add(0.4059684159070267);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                features.add(-0.16365286772339901);
            }
        } else {
            if (scores[0] > 125.50000000000001) {
                if (scores[3] > 23.500000000000004) {
                    if (scores[3] > 51.50000000000001) {
                        features.add(-0.08374522209783487);
                    } else {
                        if (scores[1] > 759.5000000000001) {
                            features.add(0.04253353435472622);
                        } else {
                            if (scores[1] > 370.50000000000006) {
                                if (scores[3] > 38.50000000000001) {
                                    features.add(1.0002285687189174);
                                } else {
                                    features.add(1.9454150381144202);
                                }
                            } else {
                                features.add(0.4383871180817793);
                            }
                        }
                    }
                } else {
                    features.add(-0.1713574198488299);
                }
            } else {
                features.add(0.0074086830112597485);
            }
        }
        // Index 22, bin 1. The root splits on scores[3] at 45.5.
        if (scores[3] > 45.50000000000001) {
            if (scores[0] > 8.500000000000002) {
                if (scores[0] > 10.500000000000002) {
                    if (scores[0] > 64.50000000000001) {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[3] > 50.50000000000001) {
                                features.add(-0.04551990216762786);
                            } else {
                                features.add(-0.16948109950023213);
                            }
                        } else {
                            if (scores[0] > 184.50000000000003) {
                                features.add(0.6401865352640639);
                            } else {
                                if (scores[1] > 687.5000000000001) {
                                    if (scores[1] > 706.5000000000001) {
                                        if (scores[3] > 55.50000000000001) {
                                            features.add(0.17440200534778308);
                                        } else {
                                            features.add(-0.020077193428000722);
                                        }
                                    } else {
                                        if (scores[3] > 55.50000000000001) {
                                            features.add(-0.2065123832324);
                                        } else {
                                            if (scores[0] > 118.50000000000001) {
                                                features.add(0.41635971845296854);
                                            } else {
                                                features.add(1.3045995639451584);
                                            }
                                        }
                                    }
                                } else {
                                    if (scores[1] > 640.5000000000001) {
                                        features.add(-0.20132029883030234);
                                    } else {
                                        if (scores[1] > 638.5000000000001) {
                                            features.add(1.060828746351901);
                                        } else {
                                            features.add(-0.029876895552886126);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[0] > 63.50000000000001) {
                            if (scores[2] > 1.5000000000000002) {
                                features.add(1.0042165772326506);
                            } else {
                                features.add(0.18920950953902008);
                            }
                        } else {
                            if (scores[0] > 62.50000000000001) {
                                features.add(-0.7341691009600789);
                            } else {
                                if (scores[2] > 1.0000000180025095e-35) {
                                    if (scores[0] > 50.50000000000001) {
                                        features.add(0.23217033177605892);
                                    } else {
                                        features.add(0.004374986694209594);
                                    }
                                } else {
                                    if (scores[3] > 52.50000000000001) {
                                        if (scores[0] > 52.50000000000001) {
                                            features.add(-0.7076587423764416);
                                        } else {
                                            if (scores[3] > 54.50000000000001) {
                                                features.add(0.08754199813186145);
                                            } else {
                                                features.add(0.6964227758458449);
                                            }
                                        }
                                    } else {
                                        if (scores[1] > 689.5000000000001) {
                                            features.add(-0.6470575172772115);
                                        } else {
                                            if (scores[1] > 409.50000000000006) {
                                                if (scores[0] > 46.50000000000001) {
                                                    features.add(0.9296374905381283);
                                                } else {
                                                    features.add(-0.23766851556374374);
                                                }
                                            } else {
                                                features.add(-0.2869788137654652);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (scores[1] > 686.5000000000001) {
                        if (scores[1] > 761.5000000000001) {
                            features.add(0.24685132237407328);
                        } else {
                            features.add(1.0256720686062732);
                        }
                    } else {
                        if (scores[2] > 1.5000000000000002) {
                            features.add(-0.2691685683068747);
                        } else {
                            if (scores[3] > 50.50000000000001) {
                                features.add(0.7754609799803919);
                            } else {
                                features.add(0.029880359266348702);
                            }
                        }
                    }
                }
            } else {
                if (scores[3] > 48.50000000000001) {
                    if (scores[0] > 6.500000000000001) {
                        features.add(-0.2444021088039124);
                    } else {
                        features.add(0.04292328948088518);
                    }
                } else {
                    features.add(-0.44257996442525843);
                }
            }
        } else {
            // Every scores[3] of 45.5 or less ends here with the fixed 0.0071.
            features.add(0.007077835488901293);
        }
        // Index 23, bin 1. The root splits scores[2] at 1.5.
        if (scores[2] > 1.5000000000000002) {
            if (scores[1] > 649.5000000000001) {
                if (scores[1] > 654.5000000000001) {
                    if (scores[3] > 59.50000000000001) {
                        features.add(0.7417785025191327);
                    } else {
                        if (scores[1] > 825.5000000000001) {
                            if (scores[3] > 40.50000000000001) {
                                if (scores[3] > 54.50000000000001) {
                                    features.add(-0.21346483351359463);
                                } else {
                                    if (scores[3] > 51.50000000000001) {
                                        features.add(0.8602363247367958);
                                    } else {
                                        if (scores[3] > 49.50000000000001) {
                                            features.add(-0.16909777693829456);
                                        } else {
                                            features.add(0.3405477149987694);
                                        }
                                    }
                                }
                            } else {
                                if (scores[3] > 14.500000000000002) {
                                    if (scores[0] > 171.50000000000003) {
                                        features.add(0.4566317302344168);
                                    } else {
                                        if (scores[0] > 12.500000000000002) {
                                            features.add(-0.3303776880083715);
                                        } else {
                                            features.add(-0.9195625471506305);
                                        }
                                    }
                                } else {
                                    if (scores[0] > 182.50000000000003) {
                                        features.add(-0.23372997665673187);
                                    } else {
                                        features.add(0.13396059913844272);
                                    }
                                }
                            }
                        } else {
                            if (scores[3] > 48.50000000000001) {
                                if (scores[3] > 54.50000000000001) {
                                    if (scores[3] > 57.50000000000001) {
                                        features.add(-0.08900731002512732);
                                    } else {
                                        features.add(0.33454038803012304);
                                    }
                                } else {
                                    if (scores[1] > 721.5000000000001) {
                                        if (scores[0] > 68.50000000000001) {
                                            features.add(-0.37568041085276566);
                                        } else {
                                            if (scores[1] > 818.5000000000001) {
                                                features.add(0.5605015965784876);
                                            } else {
                                                features.add(-0.16137172768160538);
                                            }
                                        }
                                    } else {
                                        if (scores[0] > 144.50000000000003) {
                                            features.add(0.5441314937464736);
                                        } else {
                                            if (scores[0] > 92.50000000000001) {
                                                features.add(-0.37134397829201343);
                                            } else {
                                                features.add(0.10172570326026989);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (scores[1] > 660.5000000000001) {
                                    if (scores[3] > 12.500000000000002) {
                                        if (scores[3] > 18.500000000000004) {
                                            features.add(0.08442094430147314);
                                        } else {
                                            if (scores[1] > 705.5000000000001) {
                                                features.add(0.5962434439111255);
                                            } else {
                                                features.add(-0.1375930959733616);
                                            }
                                        }
                                    } else {
                                        if (scores[3] > 11.500000000000002) {
                                            features.add(-0.42482250925894305);
                                        } else {
                                            features.add(0.0390335089045193);
                                        }
                                    }
                                } else {
                                    if (scores[3] > 31.500000000000004) {
                                        features.add(0.4183917484701375);
                                    } else {
                                        features.add(-0.6684821085261609);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (scores[0] > 90.50000000000001) {
                        if (scores[3] > 30.500000000000004) {
                            features.add(0.11279740956805352);
                        } else {
                            features.add(1.2222368610026464);
                        }
                    } else {
                        features.add(0.06107076035498164);
                    }
                }
            } else {
                if (scores[1] > 643.5000000000001) {
                    if (scores[3] > 48.50000000000001) {
                        features.add(-0.9933769152244507);
                    } else {
                        features.add(-0.18580988646383145);
                    }
                } else {
                    features.add(0.0012214017595399446);
                }
            }
        } else {
            // Every scores[2] of 1.5 or less, including 0 and negatives, ends here with -0.0062.
            features.add(-0.006179880100996588);
        }
        // Index 24, bin 1. The root splits on scores[1] at 573.5.
        if (scores[1] > 573.5000000000001) {
            if (scores[1] > 656.5000000000001) {
                if (scores[1] > 665.5000000000001) {
                    if (scores[1] > 674.5000000000001) {
                        features.add(0.0008255158082622199);
                    } else {
                        features.add(-0.19336507688130006);
                    }
                } else {
                    if (scores[0] > 71.50000000000001) {
                        features.add(-0.004224201801151538);
                    } else {
                        if (scores[1] > 664.5000000000001) {
                            if (scores[0] > 55.50000000000001) {
                                features.add(1.0029087175401554);
                            } else {
                                if (scores[0] > 38.50000000000001) {
                                    features.add(-0.23393132628427996);
                                } else {
                                    features.add(0.4703913379066438);
                                }
                            }
                        } else {
                            if (scores[0] > 11.500000000000002) {
                                if (scores[1] > 660.5000000000001) {
                                    features.add(-0.19571193851793114);
                                } else {
                                    features.add(0.6575090730988465);
                                }
                            } else {
                                features.add(0.5086213279885143);
                            }
                        }
                    }
                }
            } else {
                if (scores[0] > 10.500000000000002) {
                    if (scores[0] > 71.50000000000001) {
                        if (scores[0] > 81.50000000000001) {
                            features.add(-0.09766088900891852);
                        } else {
                            features.add(-0.41422855901675293);
                        }
                    } else {
                        if (scores[3] > 5.500000000000001) {
                            if (scores[1] > 597.5000000000001) {
                                if (scores[3] > 25.500000000000004) {
                                    if (scores[3] > 45.50000000000001) {
                                        features.add(-0.03702235886424895);
                                    } else {
                                        if (scores[0] > 69.50000000000001) {
                                            features.add(1.1218971841829992);
                                        } else {
                                            features.add(0.17836026937988012);
                                        }
                                    }
                                } else {
                                    if (scores[2] > 1.0000000180025095e-35) {
                                        if (scores[1] > 612.5000000000001) {
                                            if (scores[0] > 25.500000000000004) {
                                                features.add(-0.2629722897161357);
                                            } else {
                                                features.add(0.4189244600826756);
                                            }
                                        } else {
                                            features.add(0.45762486259555335);
                                        }
                                    } else {
                                        features.add(-0.4974062582531226);
                                    }
                                }
                            } else {
                                features.add(-0.6416539630549078);
                            }
                        } else {
                            if (scores[1] > 614.5000000000001) {
                                if (scores[0] > 57.50000000000001) {
                                    features.add(2.021387519779254);
                                } else {
                                    if (scores[1] > 640.5000000000001) {
                                        features.add(-0.014831169017124049);
                                    } else {
                                        features.add(0.8871825772348825);
                                    }
                                }
                            } else {
                                features.add(-0.1927264120265722);
                            }
                        }
                    }
                } else {
                    // For whole numbers with scores[0] at most 10, only 0 or a negative value
                    // takes the else side.
                    if (scores[0] > 1.0000000180025095e-35) {
                        features.add(-0.4355112597206759);
                    } else {
                        features.add(0.4410015830489132);
                    }
                }
            }
        } else {
            if (scores[1] > 418.50000000000006) {
                if (scores[0] > 12.500000000000002) {
                    features.add(0.13772431838417223);
                } else {
                    if (scores[3] > 33.50000000000001) {
                        features.add(0.1296351246693846);
                    } else {
                        features.add(1.073914987751324);
                    }
                }
            } else {
                if (scores[1] > 399.50000000000006) {
                    if (scores[3] > 27.500000000000004) {
                        features.add(-0.41810480612799955);
                    } else {
                        if (scores[3] > 17.500000000000004) {
                            features.add(0.347570178532723);
                        } else {
                            features.add(-0.21119931180071294);
                        }
                    }
                } else {
                    features.add(0.008068871429677821);
                }
            }
        }
        // Index 25, bin 1. The root splits on scores[1] at 28.5.
        if (scores[1] > 28.500000000000004) {
            if (scores[1] > 47.50000000000001) {
                if (scores[1] > 937.5000000000001) {
                    if (scores[1] > 942.5000000000001) {
                        if (scores[0] > 106.50000000000001) {
                            if (scores[0] > 136.50000000000003) {
                                if (scores[1] > 1003.5000000000001) {
                                    if (scores[0] > 160.50000000000003) {
                                        if (scores[0] > 171.50000000000003) {
                                            features.add(0.16719637558575975);
                                        } else {
                                            features.add(1.273169501902336);
                                        }
                                    } else {
                                        features.add(-0.16723527441835043);
                                    }
                                } else {
                                    if (scores[1] > 983.5000000000001) {
                                        features.add(-0.6851605965006714);
                                    } else {
                                        if (scores[1] > 971.5000000000001) {
                                            features.add(0.4975355419730244);
                                        } else {
                                            features.add(-0.24581696404249764);
                                        }
                                    }
                                }
                            } else {
                                features.add(-0.4413925324130986);
                            }
                        } else {
                            if (scores[0] > 70.50000000000001) {
                                if (scores[3] > 29.500000000000004) {
                                    if (scores[0] > 90.50000000000001) {
                                        features.add(0.600088980213987);
                                    } else {
                                        features.add(-0.2431095495874662);
                                    }
                                } else {
                                    if (scores[3] > 13.500000000000002) {
                                        if (scores[0] > 83.50000000000001) {
                                            features.add(0.5136976994932824);
                                        } else {
                                            features.add(1.9971502981744211);
                                        }
                                    } else {
                                        features.add(0.07797436866894497);
                                    }
                                }
                            } else {
                                if (scores[3] > 46.50000000000001) {
                                    features.add(-0.33291139798357305);
                                } else {
                                    if (scores[3] > 31.500000000000004) {
                                        if (scores[3] > 41.50000000000001) {
                                            features.add(0.06673350494430588);
                                        } else {
                                            features.add(0.6418130841208);
                                        }
                                    } else {
                                        if (scores[0] > 65.50000000000001) {
                                            features.add(-0.9956383053376351);
                                        } else {
                                            if (scores[3] > 24.500000000000004) {
                                                features.add(-0.35124430831699804);
                                            } else {
                                                if (scores[0] > 50.50000000000001) {
                                                    features.add(0.6738298199031241);
                                                } else {
                                                    if (scores[3] > 21.500000000000004) {
                                                        features.add(0.6238241015569623);
                                                    } else {
                                                        if (scores[0] > 41.50000000000001) {
                                                            features.add(-0.8942480539289834);
                                                        } else {
                                                            if (scores[0] > 10.500000000000002) {
                                                                if (scores[3] > 5.500000000000001) {
                                                                    features.add(0.7384775874520682);
                                                                } else {
                                                                    features.add(-0.2384542644152042);
                                                                }
                                                            } else {
                                                                features.add(-0.7795588282602622);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        features.add(0.25976077860139124);
                    }
                } else {
                    if (scores[1] > 903.5000000000001) {
                        features.add(-0.47654103412663534);
                    } else {
                        if (scores[0] > 95.50000000000001) {
                            features.add(0.011934475416084672);
                        } else {
                            if (scores[0] > 94.50000000000001) {
                                if (scores[2] > 1.5000000000000002) {
                                    features.add(-0.7221088555328828);
                                } else {
                                    if (scores[1] > 306.50000000000006) {
                                        features.add(-0.2665275791244123);
                                    } else {
                                        features.add(0.5851337079702508);
                                    }
                                }
                            } else {
                                features.add(-0.010174785902723449);
                            }
                        }
                    }
                }
            } else {
                features.add(-0.40685056127621616);
            }
        } else {
            // Every scores[1] of 28.5 or less ends here with 0.2170, whatever the other inputs
            // are.
            features.add(0.21696817556146275);
        }
        // Index 26, bin 1. The root splits on scores[1] at 997.5.
        if (scores[1] > 997.5000000000001) {
            if (scores[1] > 1000.5000000000001) {
                if (scores[1] > 1006.5000000000001) {
                    if (scores[3] > 38.50000000000001) {
                        if (scores[2] > 1.0000000180025095e-35) {
                            if (scores[1] > 1039.5000000000002) {
                                features.add(0.16596415278410753);
                            } else {
                                features.add(-0.38315617159795423);
                            }
                        } else {
                            features.add(0.75112258797429);
                        }
                    } else {
                        if (scores[3] > 34.50000000000001) {
                            features.add(-0.775785723170673);
                        } else {
                            features.add(-0.17544472979700124);
                        }
                    }
                } else {
                    if (scores[0] > 53.50000000000001) {
                        if (scores[0] > 95.50000000000001) {
                            features.add(0.2774369423820683);
                        } else {
                            features.add(1.1665486388544872);
                        }
                    } else {
                        features.add(-0.07320118843675787);
                    }
                }
            } else {
                features.add(-0.9735376398103393);
            }
        } else {
            if (scores[1] > 992.5000000000001) {
                features.add(0.44515391585188535);
            } else {
                if (scores[1] > 974.5000000000001) {
                    if (scores[2] > 1.0000000180025095e-35) {
                        if (scores[3] > 40.50000000000001) {
                            features.add(0.2721125925591615);
                        } else {
                            if (scores[3] > 6.500000000000001) {
                                features.add(-0.32451001562649345);
                            } else {
                                features.add(0.25032311593653966);
                            }
                        }
                    } else {
                        features.add(-0.775746522916252);
                    }
                } else {
                    if (scores[0] > 185.50000000000003) {
                        if (scores[3] > 32.50000000000001) {
                            features.add(-0.6929625289741268);
                        } else {
                            features.add(-0.018166016894585663);
                        }
                    } else {
                        if (scores[0] > 182.50000000000003) {
                            if (scores[1] > 822.5000000000001) {
                                features.add(0.7255607438096566);
                            } else {
                                if (scores[3] > 51.50000000000001) {
                                    features.add(-0.15310134790014887);
                                } else {
                                    if (scores[2] > 1.0000000180025095e-35) {
                                        if (scores[3] > 31.500000000000004) {
                                            if (scores[1] > 707.5000000000001) {
                                                features.add(-0.13664328630852235);
                                            } else {
                                                if (scores[1] > 629.5000000000001) {
                                                    features.add(1.237445281247668);
                                                } else {
                                                    features.add(0.3450209114275871);
                                                }
                                            }
                                        } else {
                                            if (scores[3] > 9.500000000000002) {
                                                if (scores[1] > 458.50000000000006) {
                                                    features.add(0.5182175553583384);
                                                } else {
                                                    features.add(-0.34221980229417753);
                                                }
                                            } else {
                                                features.add(0.293681412692569);
                                            }
                                        }
                                    } else {
                                        if (scores[3] > 10.500000000000002) {
                                            if (scores[3] > 29.500000000000004) {
                                                if (scores[3] > 44.50000000000001) {
                                                    features.add(0.06642688880424961);
                                                } else {
                                                    features.add(-0.8506794478471902);
                                                }
                                            } else {
                                                features.add(0.7878577722911645);
                                            }
                                        } else {
                                            features.add(-0.6828126579601134);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (scores[0] > 181.50000000000003) {
                                if (scores[3] > 49.50000000000001) {
                                    features.add(0.47196616133344776);
                                } else {
                                    if (scores[3] > 19.500000000000004) {
                                        features.add(-0.4850079688972556);
                                    } else {
                                        features.add(0.0040779769793165424);
                                    }
                                }
                            } else {
                                features.add(0.005817592519364704);
                            }
                        }
                    }
                }
            }
        }
        // Index 27, bin 1. Every scores[1] above 258.5 adds the fixed 0.00055.
        if (scores[1] > 258.50000000000006) {
            features.add(0.0005538998845506928);
        } else {
            if (scores[1] > 224.50000000000003) {
                if (scores[3] > 12.500000000000002) {
                    features.add(0.12676456998533425);
                } else {
                    features.add(0.6590906638767918);
                }
            } else {
                if (scores[3] > 46.50000000000001) {
                    if (scores[2] > 1.0000000180025095e-35) {
                        if (scores[3] > 58.50000000000001) {
                            features.add(-0.4763435199588781);
                        } else {
                            if (scores[1] > 179.50000000000003) {
                                features.add(-0.2595614679594784);
                            } else {
                                if (scores[0] > 157.50000000000003) {
                                    features.add(-0.28522970533193887);
                                } else {
                                    if (scores[0] > 99.50000000000001) {
                                        if (scores[0] > 135.50000000000003) {
                                            features.add(0.35663282517051703);
                                        } else {
                                            features.add(1.081707354660634);
                                        }
                                    } else {
                                        if (scores[0] > 63.50000000000001) {
                                            features.add(-0.5839989822354185);
                                        } else {
                                            if (scores[1] > 135.50000000000003) {
                                                features.add(0.043519110859232386);
                                            } else {
                                                features.add(0.6335410281377658);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 154.50000000000003) {
                            features.add(1.0173792838858693);
                        } else {
                            features.add(0.1977788611176187);
                        }
                    }
                } else {
                    if (scores[3] > 32.50000000000001) {
                        if (scores[0] > 13.500000000000002) {
                            if (scores[3] > 37.50000000000001) {
                                if (scores[0] > 130.50000000000003) {
                                    features.add(0.18484769222555175);
                                } else {
                                    if (scores[0] > 93.50000000000001) {
                                        features.add(-0.9774386219614687);
                                    } else {
                                        if (scores[1] > 90.50000000000001) {
                                            features.add(-0.11244932999107372);
                                        } else {
                                            features.add(0.36250378580650944);
                                        }
                                    }
                                }
                            } else {
                                features.add(-0.6350352707913611);
                            }
                        } else {
                            features.add(0.49636247741266126);
                        }
                    } else {
                        if (scores[3] > 29.500000000000004) {
                            features.add(0.5659717651374307);
                        } else {
                            if (scores[3] > 27.500000000000004) {
                                features.add(-0.33258846800751285);
                            } else {
                                if (scores[1] > 163.50000000000003) {
                                    if (scores[0] > 65.50000000000001) {
                                        if (scores[0] > 117.50000000000001) {
                                            if (scores[3] > 4.500000000000001) {
                                                features.add(0.4488151417232872);
                                            } else {
                                                features.add(-0.26189234826671914);
                                            }
                                        } else {
                                            features.add(-0.5930623387136805);
                                        }
                                    } else {
                                        features.add(0.2351043949206783);
                                    }
                                } else {
                                    if (scores[0] > 26.500000000000004) {
                                        if (scores[3] > 24.500000000000004) {
                                            features.add(0.8600191353959055);
                                        } else {
                                            if (scores[1] > 157.50000000000003) {
                                                features.add(0.48343585823089025);
                                            } else {
                                                if (scores[1] > 154.50000000000003) {
                                                    features.add(-0.2761055481288077);
                                                } else {
                                                    if (scores[0] > 35.50000000000001) {
                                                        features.add(0.06881186784794799);
                                                    } else {
                                                        features.add(0.5782027586483404);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (scores[1] > 151.50000000000003) {
                                            features.add(0.24406367342402363);
                                        } else {
                                            features.add(-0.5815665263404458);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Index 28, bin 1. Every scores[0] above 15.5 adds the fixed -0.00064.
        if (scores[0] > 15.500000000000002) {
            features.add(-0.0006371161228346827);
        } else {
            if (scores[3] > 58.50000000000001) {
                features.add(-0.2703695156838164);
            } else {
                if (scores[1] > 988.5000000000001) {
                    if (scores[3] > 42.50000000000001) {
                        features.add(1.4475944694755085);
                    } else {
                        features.add(-0.0024005459007266938);
                    }
                } else {
                    if (scores[2] > 1.5000000000000002) {
                        if (scores[0] > 6.500000000000001) {
                            if (scores[1] > 195.50000000000003) {
                                features.add(0.14629575658908017);
                            } else {
                                features.add(0.756443248121871);
                            }
                        } else {
                            if (scores[1] > 770.5000000000001) {
                                features.add(0.44824526612499926);
                            } else {
                                if (scores[1] > 687.5000000000001) {
                                    if (scores[0] > 3.5000000000000004) {
                                        features.add(-1.074409714133014);
                                    } else {
                                        features.add(-0.17631326656987423);
                                    }
                                } else {
                                    if (scores[3] > 22.500000000000004) {
                                        if (scores[1] > 611.5000000000001) {
                                            features.add(0.7799989198798984);
                                        } else {
                                            if (scores[3] > 51.50000000000001) {
                                                features.add(-0.6203239776644891);
                                            } else {
                                                features.add(0.18870127130669423);
                                            }
                                        }
                                    } else {
                                        if (scores[3] > 18.500000000000004) {
                                            features.add(-0.4977935751261112);
                                        } else {
                                            features.add(-0.017376286248870207);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[0] > 14.500000000000002) {
                            if (scores[1] > 645.5000000000001) {
                                features.add(-0.2555849363057401);
                            } else {
                                features.add(0.794091777780202);
                            }
                        } else {
                            if (scores[0] > 2.5000000000000004) {
                                if (scores[3] > 41.50000000000001) {
                                    if (scores[1] > 828.5000000000001) {
                                        features.add(0.7264628039513794);
                                    } else {
                                        if (scores[0] > 9.500000000000002) {
                                            if (scores[1] > 602.5000000000001) {
                                                features.add(-0.043370039030971405);
                                            } else {
                                                if (scores[3] > 47.50000000000001) {
                                                    features.add(0.1752760774345021);
                                                } else {
                                                    features.add(0.593936793909566);
                                                }
                                            }
                                        } else {
                                            features.add(-0.13167002934408992);
                                        }
                                    }
                                } else {
                                    if (scores[3] > 29.500000000000004) {
                                        features.add(-0.24895878812576439);
                                    } else {
                                        if (scores[3] > 28.500000000000004) {
                                            features.add(0.6658125179646649);
                                        } else {
                                            features.add(-0.03395904824762394);
                                        }
                                    }
                                }
                            } else {
                                if (scores[3] > 43.50000000000001) {
                                    if (scores[0] > 1.0000000180025095e-35) {
                                        features.add(0.15628450865724258);
                                    } else {
                                        features.add(-0.4257611945710793);
                                    }
                                } else {
                                    if (scores[3] > 26.500000000000004) {
                                        if (scores[1] > 521.5000000000001) {
                                            if (scores[1] > 715.5000000000001) {
                                                features.add(0.4849547756304904);
                                            } else {
                                                features.add(1.394616624191952);
                                            }
                                        } else {
                                            features.add(0.13180409543946733);
                                        }
                                    } else {
                                        if (scores[3] > 10.500000000000002) {
                                            features.add(-0.167797889121186);
                                        } else {
                                            if (scores[3] > 5.500000000000001) {
                                                features.add(0.9270873995579164);
                                            } else {
                                                features.add(0.04385671099981439);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // Index 29, bin 1. The root splits on scores[0] at 2.5.
        if (scores[0] > 2.5000000000000004) {
            if (scores[1] > 825.5000000000001) {
                if (scores[0] > 36.50000000000001) {
                    if (scores[0] > 41.50000000000001) {
                        if (scores[3] > 8.500000000000002) {
                            if (scores[0] > 103.50000000000001) {
                                features.add(3.996488408344782e-05);
                            } else {
                                if (scores[0] > 77.50000000000001) {
                                    features.add(-0.30689211067585587);
                                } else {
                                    if (scores[0] > 75.50000000000001) {
                                        features.add(0.8071275877203853);
                                    } else {
                                        features.add(-0.07749034502038141);
                                    }
                                }
                            }
                        } else {
                            if (scores[0] > 187.50000000000003) {
                                features.add(-0.0327434288004741);
                            } else {
                                if (scores[1] > 842.5000000000001) {
                                    if (scores[1] > 927.5000000000001) {
                                        features.add(0.14437439752874057);
                                    } else {
                                        features.add(-0.5949417872235429);
                                    }
                                } else {
                                    features.add(0.3485146463050597);
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 961.5000000000001) {
                            features.add(0.12812831529766108);
                        } else {
                            features.add(0.8688738288393523);
                        }
                    }
                } else {
                    if (scores[0] > 19.500000000000004) {
                        if (scores[0] > 26.500000000000004) {
                            if (scores[1] > 828.5000000000001) {
                                if (scores[1] > 831.5000000000001) {
                                    features.add(-0.32748061004727447);
                                } else {
                                    features.add(0.6376801860961786);
                                }
                            } else {
                                features.add(-0.5352052994054531);
                            }
                        } else {
                            features.add(-0.6437029304333152);
                        }
                    } else {
                        if (scores[3] > 5.500000000000001) {
                            features.add(0.0378826603257651);
                        } else {
                            features.add(-0.678606901993749);
                        }
                    }
                }
            } else {
                features.add(0.005597300053841494);
            }
        } else {
            if (scores[3] > 3.5000000000000004) {
                if (scores[3] > 56.50000000000001) {
                    features.add(0.25204783111678725);
                } else {
                    if (scores[2] > 1.5000000000000002) {
                        if (scores[1] > 754.5000000000001) {
                            if (scores[1] > 818.5000000000001) {
                                features.add(-0.26266405583449715);
                            } else {
                                features.add(0.3332455586586231);
                            }
                        } else {
                            if (scores[1] > 293.50000000000006) {
                                if (scores[1] > 660.5000000000001) {
                                    features.add(-0.34735706825602936);
                                } else {
                                    features.add(-0.8623972774635432);
                                }
                            } else {
                                features.add(-0.19908229822562107);
                            }
                        }
                    } else {
                        if (scores[1] > 818.5000000000001) {
                            features.add(-0.5352075998584656);
                        } else {
                            if (scores[1] > 706.5000000000001) {
                                if (scores[3] > 32.50000000000001) {
                                    features.add(0.08372112084095204);
                                } else {
                                    features.add(0.5328590904083005);
                                }
                            } else {
                                if (scores[1] > 659.5000000000001) {
                                    features.add(-0.8397258455770411);
                                } else {
                                    if (scores[3] > 49.50000000000001) {
                                        features.add(0.4478614160829258);
                                    } else {
                                        if (scores[3] > 36.50000000000001) {
                                            features.add(-0.2980142992381435);
                                        } else {
                                            if (scores[3] > 21.500000000000004) {
                                                features.add(0.29146408035718313);
                                            } else {
                                                features.add(-0.19785591071938222);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                features.add(0.3038655457802506);
            }
        }
        // Index 30, bin 1. The root splits on scores[0] at 60.5.
        if (scores[0] > 60.50000000000001) {
            if (scores[0] > 61.50000000000001) {
                if (scores[0] > 63.50000000000001) {
                    if (scores[0] > 65.50000000000001) {
                        features.add(0.004596333692314392);
                    } else {
                        if (scores[3] > 55.50000000000001) {
                            if (scores[3] > 58.50000000000001) {
                                features.add(0.1719409537529705);
                            } else {
                                features.add(-0.64069435536716);
                            }
                        } else {
                            if (scores[1] > 809.5000000000001) {
                                if (scores[3] > 32.50000000000001) {
                                    features.add(-0.7331660393895789);
                                } else {
                                    features.add(0.07365561631647462);
                                }
                            } else {
                                if (scores[3] > 52.50000000000001) {
                                    features.add(0.8726910111930581);
                                } else {
                                    if (scores[1] > 747.5000000000001) {
                                        features.add(0.530987720886324);
                                    } else {
                                        if (scores[1] > 664.5000000000001) {
                                            if (scores[1] > 700.5000000000001) {
                                                features.add(0.00471875333292127);
                                            } else {
                                                features.add(-0.49794925639475257);
                                            }
                                        } else {
                                            if (scores[1] > 614.5000000000001) {
                                                features.add(0.5419209477540132);
                                            } else {
                                                features.add(0.13680655651469945);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (scores[3] > 32.50000000000001) {
                        if (scores[0] > 62.50000000000001) {
                            features.add(-0.5874171348510071);
                        } else {
                            features.add(-0.08594315018395537);
                        }
                    } else {
                        if (scores[3] > 3.5000000000000004) {
                            if (scores[3] > 18.500000000000004) {
                                if (scores[1] > 725.5000000000001) {
                                    features.add(0.7690020754430663);
                                } else {
                                    if (scores[3] > 25.500000000000004) {
                                        features.add(-0.28331374026572703);
                                    } else {
                                        features.add(0.37269696252650253);
                                    }
                                }
                            } else {
                                if (scores[0] > 62.50000000000001) {
                                    if (scores[3] > 9.500000000000002) {
                                        features.add(0.3261288003911587);
                                    } else {
                                        features.add(-0.4158308051658512);
                                    }
                                } else {
                                    if (scores[1] > 665.5000000000001) {
                                        features.add(-0.9326519253312734);
                                    } else {
                                        features.add(-0.20013850227554686);
                                    }
                                }
                            }
                        } else {
                            features.add(0.5598182814500402);
                        }
                    }
                }
            } else {
                if (scores[3] > 30.500000000000004) {
                    if (scores[3] > 43.50000000000001) {
                        features.add(0.22158028570529795);
                    } else {
                        features.add(-0.4328738155913046);
                    }
                } else {
                    if (scores[3] > 9.500000000000002) {
                        if (scores[2] > 1.5000000000000002) {
                            features.add(1.093761196877943);
                        } else {
                            features.add(0.5972001926410945);
                        }
                    } else {
                        features.add(-0.06492354574700161);
                    }
                }
            }
        } else {
            if (scores[3] > 59.50000000000001) {
                if (scores[0] > 17.500000000000004) {
                    features.add(0.603490328574726);
                } else {
                    features.add(-0.0389356487052168);
                }
            } else {
                if (scores[1] > 170.50000000000003) {
                    if (scores[1] > 278.50000000000006) {
                        features.add(-0.012388647923429362);
                    } else {
                        if (scores[0] > 11.500000000000002) {
                            features.add(0.03220479120573657);
                        } else {
                            features.add(0.8358438555640352);
                        }
                    }
                } else {
                    features.add(-0.12397824444465305);
                }
            }
        }
        // Index 31, the last one summed into bin 1 when the list starts empty.
        if (scores[1] > 199.50000000000003) {
            if (scores[1] > 209.50000000000003) {
                features.add(0.00042765890209670477);
            } else {
                features.add(-0.42988617762688547);
            }
        } else {
            if (scores[0] > 30.500000000000004) {
                if (scores[0] > 92.50000000000001) {
                    if (scores[3] > 8.500000000000002) {
                        if (scores[3] > 20.500000000000004) {
                            if (scores[0] > 171.50000000000003) {
                                if (scores[3] > 41.50000000000001) {
                                    features.add(0.06659266435949844);
                                } else {
                                    features.add(0.7275198976827875);
                                }
                            } else {
                                if (scores[2] > 1.5000000000000002) {
                                    if (scores[0] > 117.50000000000001) {
                                        if (scores[0] > 138.50000000000003) {
                                            features.add(-0.36108196561331646);
                                        } else {
                                            features.add(0.22429828370721794);
                                        }
                                    } else {
                                        features.add(-0.5513849108155843);
                                    }
                                } else {
                                    if (scores[3] > 24.500000000000004) {
                                        if (scores[1] > 160.50000000000003) {
                                            features.add(0.3789809828017232);
                                        } else {
                                            if (scores[3] > 53.50000000000001) {
                                                features.add(0.5305858107727539);
                                            } else {
                                                features.add(-0.22673219034282435);
                                            }
                                        }
                                    } else {
                                        features.add(0.5193285381668921);
                                    }
                                }
                            }
                        } else {
                            if (scores[0] > 150.50000000000003) {
                                features.add(-0.21486537034890696);
                            } else {
                                features.add(-0.8214435490448282);
                            }
                        }
                    } else {
                        if (scores[3] > 3.5000000000000004) {
                            features.add(0.7757369266855714);
                        } else {
                            features.add(0.01625977973069121);
                        }
                    }
                } else {
                    if (scores[3] > 13.500000000000002) {
                        if (scores[3] > 20.500000000000004) {
                            if (scores[0] > 57.50000000000001) {
                                if (scores[0] > 66.50000000000001) {
                                    if (scores[1] > 163.50000000000003) {
                                        features.add(0.9458348830576048);
                                    } else {
                                        if (scores[3] > 38.50000000000001) {
                                            features.add(-0.22932891036196879);
                                        } else {
                                            features.add(0.4941853371473849);
                                        }
                                    }
                                } else {
                                    features.add(0.9334571381039473);
                                }
                            } else {
                                if (scores[0] > 51.50000000000001) {
                                    features.add(-0.3386446451199106);
                                } else {
                                    if (scores[3] > 28.500000000000004) {
                                        features.add(0.5043084106047321);
                                    } else {
                                        features.add(-0.4411766489897253);
                                    }
                                }
                            }
                        } else {
                            features.add(1.135742725192827);
                        }
                    } else {
                        // This is the only test in the method that uses `<=`, and its cut-off is
                        // the tiny margin made negative. It holds only for negative scores[3]
                        // values below -1.0000000180025095e-35. Zero, positive values and NaN all
                        // add -0.4958 instead. The branch is reached only with scores[1] at most
                        // 199.5, scores[0] in (30.5, 92.5] and scores[3] at most 13.5.
                        if (scores[3] <= -1.0000000180025095e-35) {
                            features.add(0.4361818928632914);
                        } else {
                            features.add(-0.49582963802277197);
                        }
                    }
                }
            } else {
                if (scores[0] > 17.500000000000004) {
                    if (scores[0] > 23.500000000000004) {
                        if (scores[0] > 27.500000000000004) {
                            features.add(-0.4454399245954674);
                        } else {
                            features.add(0.43425299993140754);
                        }
                    } else {
                        features.add(-0.7284636466603448);
                    }
                } else {
                    if (scores[1] > 155.50000000000003) {
                        features.add(-0.1615981434351086);
                    } else {
                        if (scores[1] > 142.50000000000003) {
                            features.add(0.8258816226266851);
                        } else {
                            if (scores[3] > 28.500000000000004) {
                                features.add(0.21782264554555006);
                            } else {
                                features.add(-0.3903520521240535);
                            }
                        }
                    }
                }
            }
        }
        // Index 32, the first one in bin 2 when the list starts empty. Every leaf is negative,
        // from -2.2285 to -0.4553. The root sends a scores[2] of 0 or less to the else side.
        if (scores[2] > 1.0000000180025095e-35) {
            if (scores[1] > 686.5000000000001) {
                if (scores[1] > 759.5000000000001) {
                    if (scores[0] > 125.50000000000001) {
                        if (scores[3] > 5.500000000000001) {
                            if (scores[3] > 51.50000000000001) {
                                features.add(-1.8031602527745045);
                            } else {
                                if (scores[0] > 176.50000000000003) {
                                    features.add(-1.7111942750064997);
                                } else {
                                    if (scores[0] > 159.50000000000003) {
                                        if (scores[1] > 761.5000000000001) {
                                            features.add(-1.265736721247953);
                                        } else {
                                            features.add(-0.45532676336475597);
                                        }
                                    } else {
                                        if (scores[0] > 156.50000000000003) {
                                            features.add(-2.146694775562395);
                                        } else {
                                            features.add(-1.3817765178096884);
                                        }
                                    }
                                }
                            }
                        } else {
                            features.add(-1.7005858476921385);
                        }
                    } else {
                        features.add(-1.6885965822148281);
                    }
                } else {
                    if (scores[1] > 742.5000000000001) {
                        features.add(-1.3282549018762573);
                    } else {
                        if (scores[3] > 32.50000000000001) {
                            features.add(-1.4107992295965053);
                        } else {
                            if (scores[0] > 47.50000000000001) {
                                features.add(-1.5369484512743252);
                            } else {
                                features.add(-1.80005653434297);
                            }
                        }
                    }
                }
            } else {
                if (scores[1] > 282.50000000000006) {
                    if (scores[1] > 377.50000000000006) {
                        if (scores[0] > 160.50000000000003) {
                            features.add(-1.5379971440444153);
                        } else {
                            if (scores[0] > 118.50000000000001) {
                                if (scores[3] > 10.500000000000002) {
                                    if (scores[3] > 27.500000000000004) {
                                        if (scores[1] > 646.5000000000001) {
                                            features.add(-1.5565046235126623);
                                        } else {
                                            features.add(-1.8996074294245022);
                                        }
                                    } else {
                                        features.add(-2.1112317003324392);
                                    }
                                } else {
                                    features.add(-1.5489824708873212);
                                }
                            } else {
                                if (scores[3] > 12.500000000000002) {
                                    if (scores[0] > 3.5000000000000004) {
                                        if (scores[3] > 13.500000000000002) {
                                            features.add(-1.6231275465448205);
                                        } else {
                                            features.add(-0.7528082068161451);
                                        }
                                    } else {
                                        features.add(-2.1594358704949506);
                                    }
                                } else {
                                    if (scores[0] > 82.50000000000001) {
                                        features.add(-1.6410100215721943);
                                    } else {
                                        features.add(-1.9683016896477052);
                                    }
                                }
                            }
                        }
                    } else {
                        features.add(-2.0752847883091703);
                    }
                } else {
                    features.add(-1.661511579146964);
                }
            }
        } else {
            if (scores[1] > 687.5000000000001) {
                if (scores[1] > 708.5000000000001) {
                    if (scores[1] > 831.5000000000001) {
                        if (scores[1] > 937.5000000000001) {
                            if (scores[1] > 957.5000000000001) {
                                features.add(-1.918885429710218);
                            } else {
                                features.add(-0.9785329355010133);
                            }
                        } else {
                            features.add(-2.2285192461161434);
                        }
                    } else {
                        features.add(-1.7011865002995767);
                    }
                } else {
                    features.add(-1.4407706073934827);
                }
            } else {
                if (scores[0] > 71.50000000000001) {
                    if (scores[3] > 40.50000000000001) {
                        features.add(-1.964230802149807);
                    } else {
                        features.add(-1.82839270202604);
                    }
                } else {
                    features.add(-1.7463880123185767);
                }
            }
        }
        // Index 33, bin 2. The root splits on scores[0] at 4.5.
        if (scores[0] > 4.500000000000001) {
            if (scores[1] > 8.500000000000002) {
                if (scores[1] > 82.50000000000001) {
                    if (scores[1] > 816.5000000000001) {
                        if (scores[0] > 8.500000000000002) {
                            if (scores[3] > 9.500000000000002) {
                                if (scores[3] > 13.500000000000002) {
                                    if (scores[0] > 183.50000000000003) {
                                        features.add(0.7323601182598016);
                                    } else {
                                        features.add(0.06045605722861217);
                                    }
                                } else {
                                    if (scores[0] > 50.50000000000001) {
                                        features.add(0.20004555104183291);
                                    } else {
                                        if (scores[0] > 31.500000000000004) {
                                            features.add(1.7723138078655045);
                                        } else {
                                            features.add(0.7570132630145892);
                                        }
                                    }
                                }
                            } else {
                                if (scores[0] > 131.50000000000003) {
                                    if (scores[0] > 158.50000000000003) {
                                        if (scores[0] > 170.50000000000003) {
                                            features.add(-0.10212853439242019);
                                        } else {
                                            features.add(0.5070262532562742);
                                        }
                                    } else {
                                        features.add(-0.634727808462998);
                                    }
                                } else {
                                    if (scores[0] > 68.50000000000001) {
                                        if (scores[3] > 1.0000000180025095e-35) {
                                            features.add(-0.02003075448560096);
                                        } else {
                                            features.add(0.5644859403844987);
                                        }
                                    } else {
                                        features.add(-0.05383210040252286);
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 938.5000000000001) {
                                features.add(-0.19430691607563447);
                            } else {
                                features.add(0.7510563186256911);
                            }
                        }
                    } else {
                        if (scores[0] > 6.500000000000001) {
                            if (scores[1] > 766.5000000000001) {
                                if (scores[1] > 780.5000000000001) {
                                    if (scores[3] > 51.50000000000001) {
                                        features.add(-0.5269393729302553);
                                    } else {
                                        features.add(0.03208224006992873);
                                    }
                                } else {
                                    if (scores[3] > 15.500000000000002) {
                                        features.add(-0.6847248402842665);
                                    } else {
                                        features.add(0.1011747601612415);
                                    }
                                }
                            } else {
                                features.add(0.013867819832019488);
                            }
                        } else {
                            if (scores[1] > 282.50000000000006) {
                                if (scores[1] > 674.5000000000001) {
                                    features.add(-0.16319177765784398);
                                } else {
                                    if (scores[1] > 614.5000000000001) {
                                        features.add(1.0173890727170234);
                                    } else {
                                        features.add(0.05312002238583299);
                                    }
                                }
                            } else {
                                features.add(-0.4435100761084281);
                            }
                        }
                    }
                } else {
                    if (scores[3] > 48.50000000000001) {
                        features.add(0.2010172561008365);
                    } else {
                        if (scores[3] > 7.500000000000001) {
                            features.add(-0.5849249874907939);
                        } else {
                            features.add(-0.09997231372534394);
                        }
                    }
                }
            } else {
                // Every scores[0] above 4.5 paired with a scores[1] of 8.5 or less ends here with
                // 0.7395.
                features.add(0.739488760021102);
            }
        } else {
            if (scores[3] > 40.50000000000001) {
                if (scores[3] > 43.50000000000001) {
                    features.add(0.379066615985919);
                } else {
                    features.add(1.055355847584724);
                }
            } else {
                if (scores[3] > 12.500000000000002) {
                    if (scores[1] > 830.5000000000001) {
                        features.add(0.6715593774384917);
                    } else {
                        features.add(-0.041866390712084825);
                    }
                } else {
                    if (scores[3] > 9.500000000000002) {
                        features.add(1.1041783791349677);
                    } else {
                        features.add(0.2649531873166451);
                    }
                }
            }
        }
        // Index 34, bin 2. Every scores[0] above 32.5 adds the fixed 0.0076.
        if (scores[0] > 29.500000000000004) {
            if (scores[0] > 32.50000000000001) {
                features.add(0.007642272057211909);
            } else {
                if (scores[1] > 282.50000000000006) {
                    features.add(0.008138904635382969);
                } else {
                    if (scores[3] > 7.500000000000001) {
                        features.add(0.31852526035596246);
                    } else {
                        features.add(1.2775260290736052);
                    }
                }
            }
        } else {
            if (scores[0] > 24.500000000000004) {
                if (scores[0] > 27.500000000000004) {
                    if (scores[1] > 830.5000000000001) {
                        features.add(0.6206253094106013);
                    } else {
                        if (scores[1] > 509.50000000000006) {
                            if (scores[3] > 2.5000000000000004) {
                                if (scores[1] > 754.5000000000001) {
                                    if (scores[1] > 764.5000000000001) {
                                        features.add(-0.4295714165013872);
                                    } else {
                                        features.add(0.6261575756728683);
                                    }
                                } else {
                                    features.add(-0.45891568807387395);
                                }
                            } else {
                                features.add(0.3171778234169163);
                            }
                        } else {
                            features.add(0.05894502170168914);
                        }
                    }
                } else {
                    features.add(-0.21562669183953945);
                }
            } else {
                if (scores[1] > 614.5000000000001) {
                    if (scores[3] > 3.5000000000000004) {
                        if (scores[1] > 660.5000000000001) {
                            if (scores[0] > 18.500000000000004) {
                                if (scores[1] > 688.5000000000001) {
                                    if (scores[1] > 831.5000000000001) {
                                        features.add(1.1750301590060388);
                                    } else {
                                        if (scores[1] > 820.5000000000001) {
                                            features.add(-0.5026131863729308);
                                        } else {
                                            if (scores[1] > 814.5000000000001) {
                                                features.add(1.160514388683421);
                                            } else {
                                                if (scores[1] > 732.5000000000001) {
                                                    features.add(-0.3764035692317013);
                                                } else {
                                                    features.add(0.23127283431788506);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    features.add(1.089582130519594);
                                }
                            } else {
                                if (scores[0] > 17.500000000000004) {
                                    if (scores[1] > 818.5000000000001) {
                                        features.add(-0.0043630571849226744);
                                    } else {
                                        features.add(-0.6118869066639862);
                                    }
                                } else {
                                    if (scores[1] > 687.5000000000001) {
                                        if (scores[0] > 13.500000000000002) {
                                            if (scores[3] > 29.500000000000004) {
                                                features.add(0.9349911395255612);
                                            } else {
                                                features.add(-0.2391768481675627);
                                            }
                                        } else {
                                            features.add(0.014573380018626727);
                                        }
                                    } else {
                                        if (scores[1] > 676.5000000000001) {
                                            features.add(-0.7599507551529305);
                                        } else {
                                            if (scores[3] > 29.500000000000004) {
                                                features.add(-0.3761480082209202);
                                            } else {
                                                features.add(0.15173964870097786);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            features.add(0.18400902832228094);
                        }
                    } else {
                        if (scores[0] > 10.500000000000002) {
                            if (scores[1] > 759.5000000000001) {
                                features.add(0.20615954185208343);
                            } else {
                                if (scores[1] > 707.5000000000001) {
                                    features.add(1.6219424239147497);
                                } else {
                                    features.add(0.5144690359306309);
                                }
                            }
                        } else {
                            features.add(0.0035775138608247336);
                        }
                    }
                } else {
                    if (scores[1] > 611.5000000000001) {
                        features.add(-0.5270992100564255);
                    } else {
                        features.add(-0.025128594590201427);
                    }
                }
            }
        }
        // Index 35, bin 2. Every scores[1] above 1021.5 adds the fixed -0.1697.
        if (scores[1] > 1021.5000000000001) {
            features.add(-0.1696985903565014);
        } else {
            if (scores[1] > 995.5000000000001) {
                if (scores[3] > 17.500000000000004) {
                    if (scores[0] > 28.500000000000004) {
                        if (scores[3] > 35.50000000000001) {
                            if (scores[1] > 1005.5000000000001) {
                                features.add(-0.32147279725061984);
                            } else {
                                features.add(0.9259056778999135);
                            }
                        } else {
                            if (scores[0] > 84.50000000000001) {
                                features.add(2.430599698387197);
                            } else {
                                features.add(0.5618375850664935);
                            }
                        }
                    } else {
                        features.add(-0.36949949361896706);
                    }
                } else {
                    features.add(-0.06273979845533484);
                }
            } else {
                if (scores[1] > 831.5000000000001) {
                    if (scores[1] > 845.5000000000001) {
                        if (scores[0] > 39.50000000000001) {
                            if (scores[0] > 169.50000000000003) {
                                if (scores[3] > 31.500000000000004) {
                                    features.add(-0.9698498860367966);
                                } else {
                                    features.add(-0.122747211309555);
                                }
                            } else {
                                if (scores[0] > 159.50000000000003) {
                                    features.add(0.7388431991292327);
                                } else {
                                    if (scores[0] > 137.50000000000003) {
                                        features.add(-0.33312413055603646);
                                    } else {
                                        if (scores[1] > 982.5000000000001) {
                                            if (scores[3] > 47.50000000000001) {
                                                features.add(0.4721259169049088);
                                            } else {
                                                if (scores[1] > 987.5000000000001) {
                                                    features.add(-0.03953850236630948);
                                                } else {
                                                    features.add(-0.8702796759519734);
                                                }
                                            }
                                        } else {
                                            if (scores[0] > 73.50000000000001) {
                                                if (scores[0] > 100.50000000000001) {
                                                    features.add(0.3317398551167946);
                                                } else {
                                                    if (scores[1] > 937.5000000000001) {
                                                        features.add(0.09068626368411112);
                                                    } else {
                                                        features.add(-0.639921533435223);
                                                    }
                                                }
                                            } else {
                                                if (scores[0] > 65.50000000000001) {
                                                    features.add(1.0612786256019142);
                                                } else {
                                                    if (scores[3] > 38.50000000000001) {
                                                        features.add(0.7967133535128429);
                                                    } else {
                                                        features.add(-0.16361412547940876);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 894.5000000000001) {
                                if (scores[1] > 938.5000000000001) {
                                    features.add(-0.3848795909378203);
                                } else {
                                    features.add(0.6001417138006933);
                                }
                            } else {
                                features.add(-0.8043018170829406);
                            }
                        }
                    } else {
                        features.add(-0.559368413036962);
                    }
                } else {
                    if (scores[1] > 761.5000000000001) {
                        if (scores[0] > 181.50000000000003) {
                            if (scores[0] > 183.50000000000003) {
                                features.add(0.15689718119521315);
                            } else {
                                features.add(0.8333471567761409);
                            }
                        } else {
                            if (scores[3] > 27.500000000000004) {
                                if (scores[0] > 1.0000000180025095e-35) {
                                    if (scores[3] > 43.50000000000001) {
                                        if (scores[0] > 4.500000000000001) {
                                            features.add(0.028519984137640078);
                                        } else {
                                            features.add(-0.9124382323859334);
                                        }
                                    } else {
                                        features.add(0.17157745862110904);
                                    }
                                } else {
                                    features.add(0.8872377200244727);
                                }
                            } else {
                                features.add(-0.03490094314433735);
                            }
                        }
                    } else {
                        features.add(0.0012085529105777652);
                    }
                }
            }
        }
        // Index 36, bin 2. This tree holds the deepest path in the method: thirteen tests down
        // scores[1] from 28.5 to 1039.5.
        if (scores[1] > 28.500000000000004) {
            if (scores[1] > 47.50000000000001) {
                if (scores[1] > 828.5000000000001) {
                    if (scores[1] > 830.5000000000001) {
                        if (scores[0] > 2.5000000000000004) {
                            if (scores[0] > 5.500000000000001) {
                                if (scores[1] > 839.5000000000001) {
                                    if (scores[1] > 845.5000000000001) {
                                        if (scores[1] > 851.5000000000001) {
                                            if (scores[1] > 880.5000000000001) {
                                                if (scores[1] > 921.5000000000001) {
                                                    if (scores[3] > 15.500000000000002) {
                                                        if (scores[0] > 151.50000000000003) {
                                                            if (scores[1] > 1039.5000000000002) {
                                                                features.add(0.88361649913531);
                                                            } else {
                                                                if (scores[1] > 974.5000000000001) {
                                                                    features.add(-0.47197036345535165);
                                                                } else {
                                                                    features.add(0.31258380792951757);
                                                                }
                                                            }
                                                        } else {
                                                            if (scores[3] > 18.500000000000004) {
                                                                if (scores[0] > 122.50000000000001) {
                                                                    if (scores[3] > 49.50000000000001) {
                                                                        features.add(-0.9327026851148426);
                                                                    } else {
                                                                        if (scores[3] > 41.50000000000001) {
                                                                            features.add(0.7168220378562415);
                                                                        } else {
                                                                            features.add(-0.5194623953165365);
                                                                        }
                                                                    }
                                                                } else {
                                                                    features.add(-0.06499127752564056);
                                                                }
                                                            } else {
                                                                features.add(-0.8708056928220657);
                                                            }
                                                        }
                                                    } else {
                                                        if (scores[0] > 29.500000000000004) {
                                                            features.add(-0.03747467141341721);
                                                        } else {
                                                            if (scores[0] > 20.500000000000004) {
                                                                features.add(1.1475422965424495);
                                                            } else {
                                                                features.add(0.09482817708512911);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if (scores[0] > 150.50000000000003) {
                                                        features.add(-0.4265909188318521);
                                                    } else {
                                                        if (scores[0] > 120.50000000000001) {
                                                            features.add(1.4248186364424145);
                                                        } else {
                                                            features.add(0.1349702348321573);
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (scores[0] > 167.50000000000003) {
                                                    features.add(0.2269064353161831);
                                                } else {
                                                    features.add(-0.4243276608494445);
                                                }
                                            }
                                        } else {
                                            features.add(0.5655562055314104);
                                        }
                                    } else {
                                        features.add(-0.5166704031905831);
                                    }
                                } else {
                                    if (scores[0] > 154.50000000000003) {
                                        features.add(-0.12534926914080408);
                                    } else {
                                        if (scores[0] > 131.50000000000003) {
                                            features.add(0.6991285795998494);
                                        } else {
                                            features.add(0.033470463399028046);
                                        }
                                    }
                                }
                            } else {
                                features.add(-0.6050917017839192);
                            }
                        } else {
                            features.add(0.42575209876663433);
                        }
                    } else {
                        if (scores[0] > 170.50000000000003) {
                            features.add(-0.9044462528009526);
                        } else {
                            if (scores[3] > 31.500000000000004) {
                                features.add(-0.6424998442059905);
                            } else {
                                if (scores[0] > 86.50000000000001) {
                                    features.add(0.41052869190806246);
                                } else {
                                    features.add(-0.31254074343016397);
                                }
                            }
                        }
                    }
                } else {
                    features.add(0.004186179112393562);
                }
            } else {
                features.add(-0.468301401433839);
            }
        } else {
            if (scores[0] > 177.50000000000003) {
                features.add(0.781459172970499);
            } else {
                if (scores[0] > 86.50000000000001) {
                    features.add(-0.641939425324232);
                } else {
                    features.add(0.1923544485717221);
                }
            }
        }
        // Index 37, bin 2. The root splits on scores[0] at 119.5.
        if (scores[0] > 119.50000000000001) {
            if (scores[0] > 132.50000000000003) {
                if (scores[0] > 141.50000000000003) {
                    features.add(-0.007346142962204206);
                } else {
                    if (scores[0] > 138.50000000000003) {
                        if (scores[3] > 10.500000000000002) {
                            if (scores[3] > 26.500000000000004) {
                                if (scores[3] > 27.500000000000004) {
                                    if (scores[3] > 33.50000000000001) {
                                        if (scores[3] > 57.50000000000001) {
                                            features.add(0.7143476546136976);
                                        } else {
                                            if (scores[3] > 53.50000000000001) {
                                                features.add(-0.6453921749262836);
                                            } else {
                                                features.add(0.20726677649153766);
                                            }
                                        }
                                    } else {
                                        features.add(0.9805883419809246);
                                    }
                                } else {
                                    features.add(-0.3941305255382818);
                                }
                            } else {
                                if (scores[3] > 19.500000000000004) {
                                    features.add(1.679965112681293);
                                } else {
                                    features.add(0.4382647490655169);
                                }
                            }
                        } else {
                            features.add(-0.07748867569466325);
                        }
                    } else {
                        if (scores[3] > 4.500000000000001) {
                            if (scores[0] > 137.50000000000003) {
                                features.add(-0.49658360160565357);
                            } else {
                                if (scores[1] > 820.5000000000001) {
                                    features.add(-0.40114458520980706);
                                } else {
                                    if (scores[1] > 721.5000000000001) {
                                        if (scores[1] > 748.5000000000001) {
                                            features.add(0.1633924029004867);
                                        } else {
                                            features.add(0.8427035683285634);
                                        }
                                    } else {
                                        features.add(-0.07212189230054952);
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 573.5000000000001) {
                                features.add(-0.23545940963651132);
                            } else {
                                features.add(1.3458902040174925);
                            }
                        }
                    }
                }
            } else {
                if (scores[1] > 748.5000000000001) {
                    if (scores[0] > 129.50000000000003) {
                        features.add(0.4396578965410627);
                    } else {
                        if (scores[1] > 822.5000000000001) {
                            if (scores[1] > 938.5000000000001) {
                                features.add(0.2958208384280289);
                            } else {
                                if (scores[3] > 22.500000000000004) {
                                    features.add(-0.1260440104094087);
                                } else {
                                    features.add(-0.8774826185190265);
                                }
                            }
                        } else {
                            features.add(0.12236838289157462);
                        }
                    }
                } else {
                    if (scores[3] > 11.500000000000002) {
                        features.add(-0.17216818773143186);
                    } else {
                        if (scores[1] > 707.5000000000001) {
                            features.add(0.9491362640634665);
                        } else {
                            features.add(-0.02212818927715894);
                        }
                    }
                }
            }
        } else {
            if (scores[0] > 115.50000000000001) {
                if (scores[3] > 22.500000000000004) {
                    if (scores[1] > 801.5000000000001) {
                        features.add(-0.5619456569253541);
                    } else {
                        if (scores[1] > 739.5000000000001) {
                            features.add(1.4061776632295881);
                        } else {
                            if (scores[1] > 517.5000000000001) {
                                if (scores[3] > 38.50000000000001) {
                                    features.add(0.6170085573353266);
                                } else {
                                    features.add(-0.35604973898602477);
                                }
                            } else {
                                features.add(0.6512631005756991);
                            }
                        }
                    }
                } else {
                    features.add(-0.07973456997928095);
                }
            } else {
                if (scores[0] > 108.50000000000001) {
                    features.add(-0.11205385710493763);
                } else {
                    features.add(0.014134701502362094);
                }
            }
        }
        // Index 38, bin 2. The root splits on scores[1] at 550.5.
        if (scores[1] > 550.5000000000001) {
            if (scores[1] > 573.5000000000001) {
                if (scores[0] > 148.50000000000003) {
                    if (scores[0] > 185.50000000000003) {
                        if (scores[3] > 24.500000000000004) {
                            features.add(-0.7073748691217783);
                        } else {
                            if (scores[1] > 620.5000000000001) {
                                features.add(-0.03703382342912068);
                            } else {
                                features.add(0.39257447770441306);
                            }
                        }
                    } else {
                        if (scores[3] > 54.50000000000001) {
                            features.add(-0.12493359112362004);
                        } else {
                            if (scores[3] > 51.50000000000001) {
                                if (scores[0] > 161.50000000000003) {
                                    features.add(0.2622648585653167);
                                } else {
                                    features.add(1.402280722090019);
                                }
                            } else {
                                if (scores[1] > 751.5000000000001) {
                                    features.add(0.016723137363542966);
                                } else {
                                    if (scores[0] > 184.50000000000003) {
                                        if (scores[1] > 665.5000000000001) {
                                            features.add(0.08987473832653516);
                                        } else {
                                            features.add(1.2999039900866474);
                                        }
                                    } else {
                                        if (scores[1] > 715.5000000000001) {
                                            if (scores[0] > 180.50000000000003) {
                                                features.add(1.1813668563178585);
                                            } else {
                                                features.add(0.29589621390829235);
                                            }
                                        } else {
                                            features.add(0.0811289209336032);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (scores[0] > 108.50000000000001) {
                        if (scores[0] > 114.50000000000001) {
                            features.add(-0.06325626607808882);
                        } else {
                            features.add(-0.34631284621894215);
                        }
                    } else {
                        if (scores[0] > 106.50000000000001) {
                            if (scores[3] > 37.50000000000001) {
                                features.add(1.1114183801247197);
                            } else {
                                if (scores[3] > 25.500000000000004) {
                                    features.add(-0.39341207294767766);
                                } else {
                                    if (scores[3] > 15.500000000000002) {
                                        features.add(1.2514484579274043);
                                    } else {
                                        features.add(0.13404851849043384);
                                    }
                                }
                            }
                        } else {
                            features.add(0.01205177342228289);
                        }
                    }
                }
            } else {
                // For whole numbers, only scores[1] from 551 to 573 reaches this fixed 0.8236.
                features.add(0.823585114261325);
            }
        } else {
            if (scores[1] > 449.50000000000006) {
                if (scores[0] > 12.500000000000002) {
                    if (scores[0] > 64.50000000000001) {
                        if (scores[0] > 80.50000000000001) {
                            features.add(-0.11071214070476884);
                        } else {
                            features.add(-0.6367910594534034);
                        }
                    } else {
                        if (scores[1] > 513.5000000000001) {
                            if (scores[0] > 58.50000000000001) {
                                features.add(1.0566927951272496);
                            } else {
                                if (scores[1] > 520.5000000000001) {
                                    if (scores[1] > 521.5000000000001) {
                                        if (scores[3] > 40.50000000000001) {
                                            features.add(0.7114333240064483);
                                        } else {
                                            features.add(-0.15799317648939004);
                                        }
                                    } else {
                                        features.add(1.3102904327318776);
                                    }
                                } else {
                                    if (scores[3] > 44.50000000000001) {
                                        features.add(-0.8530605751627511);
                                    } else {
                                        if (scores[3] > 9.500000000000002) {
                                            features.add(0.39510108775898123);
                                        } else {
                                            features.add(-0.569500495999372);
                                        }
                                    }
                                }
                            }
                        } else {
                            features.add(-0.23776312971469163);
                        }
                    }
                } else {
                    features.add(-0.6065650397682986);
                }
            } else {
                features.add(-0.002974433041756401);
            }
        }
        // Index 39, bin 2. The root splits on scores[1] at 942.5.
        if (scores[1] > 942.5000000000001) {
            if (scores[1] > 961.5000000000001) {
                if (scores[0] > 10.500000000000002) {
                    if (scores[0] > 99.50000000000001) {
                        if (scores[3] > 54.50000000000001) {
                            features.add(-0.604963475836059);
                        } else {
                            if (scores[0] > 178.50000000000003) {
                                features.add(-0.055884530546586104);
                            } else {
                                if (scores[1] > 1037.5000000000002) {
                                    if (scores[0] > 127.50000000000001) {
                                        features.add(0.31997576831548086);
                                    } else {
                                        features.add(1.3734217499168577);
                                    }
                                } else {
                                    if (scores[1] > 1014.5000000000001) {
                                        features.add(-0.7740967661916635);
                                    } else {
                                        if (scores[0] > 126.50000000000001) {
                                            if (scores[1] > 987.5000000000001) {
                                                features.add(0.9921731189663128);
                                            } else {
                                                features.add(0.19900238837851422);
                                            }
                                        } else {
                                            if (scores[0] > 108.50000000000001) {
                                                features.add(-0.4740084093681358);
                                            } else {
                                                features.add(0.27755086515373656);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[1] > 971.5000000000001) {
                            if (scores[1] > 982.5000000000001) {
                                if (scores[0] > 64.50000000000001) {
                                    if (scores[3] > 50.50000000000001) {
                                        features.add(0.2539170711328635);
                                    } else {
                                        features.add(-0.4831083343309786);
                                    }
                                } else {
                                    if (scores[1] > 1021.5000000000001) {
                                        if (scores[3] > 9.500000000000002) {
                                            features.add(-0.5078148027105387);
                                        } else {
                                            features.add(0.19360578534365816);
                                        }
                                    } else {
                                        if (scores[1] > 1003.5000000000001) {
                                            features.add(0.664707239492753);
                                        } else {
                                            if (scores[0] > 31.500000000000004) {
                                                features.add(0.1730951180795386);
                                            } else {
                                                features.add(-0.4201751141118836);
                                            }
                                        }
                                    }
                                }
                            } else {
                                features.add(0.6462372895107995);
                            }
                        } else {
                            features.add(-0.6372757682042474);
                        }
                    }
                } else {
                    features.add(0.38298089287385917);
                }
            } else {
                if (scores[0] > 54.50000000000001) {
                    if (scores[3] > 23.500000000000004) {
                        features.add(0.4332717873256974);
                    } else {
                        features.add(1.3080881735435737);
                    }
                } else {
                    features.add(-0.20834480841044295);
                }
            }
        } else {
            if (scores[3] > 57.50000000000001) {
                if (scores[0] > 26.500000000000004) {
                    if (scores[0] > 29.500000000000004) {
                        if (scores[1] > 761.5000000000001) {
                            if (scores[0] > 159.50000000000003) {
                                features.add(1.1112173705289574);
                            } else {
                                if (scores[0] > 127.50000000000001) {
                                    features.add(-0.23236514807631134);
                                } else {
                                    features.add(0.4331775181016257);
                                }
                            }
                        } else {
                            if (scores[1] > 715.5000000000001) {
                                if (scores[1] > 738.5000000000001) {
                                    features.add(-0.08705996147881466);
                                } else {
                                    features.add(-0.6850781865490626);
                                }
                            } else {
                                if (scores[0] > 171.50000000000003) {
                                    features.add(0.5605444352832346);
                                } else {
                                    features.add(0.040029376733931706);
                                }
                            }
                        }
                    } else {
                        features.add(0.9957521776606069);
                    }
                } else {
                    features.add(-0.1288102473509206);
                }
            } else {
                features.add(-0.0037775897607813516);
            }
        }
        // Index 40, bin 2. The root splits on scores[0] at 179.5.
        if (scores[0] > 179.50000000000003) {
            if (scores[0] > 182.50000000000003) {
                if (scores[3] > 58.50000000000001) {
                    features.add(-0.5835021667591423);
                } else {
                    if (scores[0] > 183.50000000000003) {
                        features.add(-0.014533515869991662);
                    } else {
                        if (scores[3] > 28.500000000000004) {
                            features.add(-0.013646223370951244);
                        } else {
                            if (scores[1] > 409.50000000000006) {
                                features.add(0.878855080967357);
                            } else {
                                features.add(-0.09781980636838064);
                            }
                        }
                    }
                }
            } else {
                if (scores[1] > 822.5000000000001) {
                    if (scores[3] > 17.500000000000004) {
                        features.add(0.9463518630368967);
                    } else {
                        features.add(-0.042573180796476325);
                    }
                } else {
                    features.add(-0.1925851870676088);
                }
            }
        } else {
            if (scores[1] > 142.50000000000003) {
                if (scores[0] > 175.50000000000003) {
                    if (scores[3] > 44.50000000000001) {
                        if (scores[1] > 751.5000000000001) {
                            features.add(0.796470431203487);
                        } else {
                            if (scores[1] > 661.5000000000001) {
                                features.add(-0.8379858658042948);
                            } else {
                                if (scores[3] > 54.50000000000001) {
                                    features.add(0.43561959488509705);
                                } else {
                                    features.add(-0.4617018779363824);
                                }
                            }
                        }
                    } else {
                        if (scores[0] > 177.50000000000003) {
                            if (scores[3] > 25.500000000000004) {
                                features.add(0.37115474220061845);
                            } else {
                                if (scores[2] > 1.5000000000000002) {
                                    features.add(-0.31724806565984526);
                                } else {
                                    if (scores[3] > 5.500000000000001) {
                                        features.add(0.15132286041696605);
                                    } else {
                                        features.add(-0.3705620808460653);
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 759.5000000000001) {
                                if (scores[1] > 820.5000000000001) {
                                    features.add(0.37940348223798553);
                                } else {
                                    features.add(-0.617739853536148);
                                }
                            } else {
                                if (scores[1] > 725.5000000000001) {
                                    features.add(1.1655702416067164);
                                } else {
                                    features.add(0.38516105095162606);
                                }
                            }
                        }
                    }
                } else {
                    if (scores[0] > 174.50000000000003) {
                        if (scores[3] > 32.50000000000001) {
                            features.add(0.07477466496373093);
                        } else {
                            features.add(-0.4536180702499568);
                        }
                    } else {
                        features.add(0.004187085752505785);
                    }
                }
            } else {
                if (scores[0] > 14.500000000000002) {
                    if (scores[3] > 18.500000000000004) {
                        if (scores[0] > 70.50000000000001) {
                            if (scores[0] > 124.50000000000001) {
                                if (scores[3] > 42.50000000000001) {
                                    if (scores[3] > 49.50000000000001) {
                                        features.add(-0.014086408633355151);
                                    } else {
                                        features.add(1.0460512970853033);
                                    }
                                } else {
                                    features.add(-0.459824607791354);
                                }
                            } else {
                                if (scores[3] > 36.50000000000001) {
                                    features.add(0.5753985109151343);
                                } else {
                                    features.add(1.8883712385562588);
                                }
                            }
                        } else {
                            if (scores[3] > 28.500000000000004) {
                                features.add(-0.45713807045085764);
                            } else {
                                features.add(0.6790467959518699);
                            }
                        }
                    } else {
                        features.add(-0.3502002948580822);
                    }
                } else {
                    features.add(0.9691590716459084);
                }
            }
        }
        // Index 41, bin 2. The root splits on scores[1] at 155.5.
        if (scores[1] > 155.50000000000003) {
            if (scores[1] > 828.5000000000001) {
                features.add(-0.04887651849920585);
            } else {
                if (scores[0] > 17.500000000000004) {
                    if (scores[0] > 28.500000000000004) {
                        features.add(0.006097664928426156);
                    } else {
                        if (scores[3] > 54.50000000000001) {
                            if (scores[0] > 26.500000000000004) {
                                features.add(0.5777157872569044);
                            } else {
                                if (scores[0] > 20.500000000000004) {
                                    features.add(-0.27519957185274774);
                                } else {
                                    features.add(0.3652744416516956);
                                }
                            }
                        } else {
                            if (scores[3] > 50.50000000000001) {
                                if (scores[1] > 707.5000000000001) {
                                    features.add(0.14163424060327318);
                                } else {
                                    features.add(-0.5678435848699539);
                                }
                            } else {
                                features.add(-0.05587554742462219);
                            }
                        }
                    }
                } else {
                    if (scores[0] > 13.500000000000002) {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[3] > 22.500000000000004) {
                                if (scores[3] > 38.50000000000001) {
                                    if (scores[1] > 612.5000000000001) {
                                        features.add(0.0037325330189441615);
                                    } else {
                                        features.add(0.8326667666769376);
                                    }
                                } else {
                                    features.add(1.2840930706162053);
                                }
                            } else {
                                features.add(0.042949641649718553);
                            }
                        } else {
                            if (scores[3] > 49.50000000000001) {
                                features.add(0.8465186858839983);
                            } else {
                                features.add(-0.11656401188480799);
                            }
                        }
                    } else {
                        features.add(0.02144747757741786);
                    }
                }
            }
        } else {
            if (scores[3] > 11.500000000000002) {
                if (scores[3] > 43.50000000000001) {
                    if (scores[0] > 156.50000000000003) {
                        features.add(-0.41422487862778773);
                    } else {
                        if (scores[0] > 104.50000000000001) {
                            features.add(0.5533143811852276);
                        } else {
                            if (scores[3] > 52.50000000000001) {
                                features.add(-0.32243577080751085);
                            } else {
                                if (scores[0] > 61.50000000000001) {
                                    features.add(-0.19983191333664901);
                                } else {
                                    features.add(0.7008355721795944);
                                }
                            }
                        }
                    }
                } else {
                    if (scores[1] > 28.500000000000004) {
                        if (scores[0] > 124.50000000000001) {
                            features.add(-0.7276447422353159);
                        } else {
                            if (scores[0] > 99.50000000000001) {
                                features.add(0.20273321712818307);
                            } else {
                                if (scores[0] > 76.50000000000001) {
                                    features.add(-0.7771397233094737);
                                } else {
                                    if (scores[0] > 13.500000000000002) {
                                        if (scores[1] > 142.50000000000003) {
                                            features.add(-0.5487365659790732);
                                        } else {
                                            if (scores[1] > 112.50000000000001) {
                                                features.add(0.39317957673494913);
                                            } else {
                                                features.add(-0.375997965773054);
                                            }
                                        }
                                    } else {
                                        features.add(-0.741759672134486);
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[3] > 24.500000000000004) {
                            features.add(-0.25351624253430977);
                        } else {
                            features.add(0.6720954745969492);
                        }
                    }
                }
            } else {
                if (scores[3] > 1.5000000000000002) {
                    if (scores[0] > 72.50000000000001) {
                        features.add(0.7030669073060581);
                    } else {
                        features.add(-0.08840244640834782);
                    }
                } else {
                    features.add(-0.09815802240979117);
                }
            }
        }
        // Index 42, bin 2. The root splits on scores[3] at 20.5.
        if (scores[3] > 20.500000000000004) {
            if (scores[0] > 77.50000000000001) {
                if (scores[0] > 81.50000000000001) {
                    features.add(-0.018833182334897156);
                } else {
                    if (scores[1] > 751.5000000000001) {
                        features.add(-0.45470471361765186);
                    } else {
                        if (scores[3] > 40.50000000000001) {
                            features.add(0.023074808032924762);
                        } else {
                            features.add(-0.27853584699949174);
                        }
                    }
                }
            } else {
                if (scores[0] > 65.50000000000001) {
                    if (scores[0] > 71.50000000000001) {
                        if (scores[0] > 75.50000000000001) {
                            if (scores[1] > 739.5000000000001) {
                                if (scores[3] > 43.50000000000001) {
                                    features.add(0.1980625602618056);
                                } else {
                                    features.add(0.9585723303620177);
                                }
                            } else {
                                features.add(0.11825543856790405);
                            }
                        } else {
                            if (scores[1] > 661.5000000000001) {
                                features.add(-0.27973053497269784);
                            } else {
                                if (scores[1] > 377.50000000000006) {
                                    if (scores[3] > 32.50000000000001) {
                                        if (scores[3] > 39.50000000000001) {
                                            if (scores[1] > 613.5000000000001) {
                                                features.add(0.023659119431842363);
                                            } else {
                                                features.add(0.9038381208921206);
                                            }
                                        } else {
                                            features.add(1.3776714296329733);
                                        }
                                    } else {
                                        features.add(-0.423091634261702);
                                    }
                                } else {
                                    if (scores[3] > 38.50000000000001) {
                                        if (scores[3] > 51.50000000000001) {
                                            features.add(-0.26278917919967887);
                                        } else {
                                            features.add(0.24989730196624144);
                                        }
                                    } else {
                                        if (scores[0] > 74.50000000000001) {
                                            features.add(-0.8702888371091453);
                                        } else {
                                            if (scores[3] > 31.500000000000004) {
                                                features.add(-0.5262468987593892);
                                            } else {
                                                features.add(0.06993108727860974);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[3] > 45.50000000000001) {
                            features.add(0.07952270744849405);
                        } else {
                            if (scores[3] > 42.50000000000001) {
                                if (scores[0] > 68.50000000000001) {
                                    features.add(1.0472098754552626);
                                } else {
                                    features.add(0.15036960748052466);
                                }
                            } else {
                                features.add(0.25319026194744276);
                            }
                        }
                    }
                } else {
                    features.add(-0.007082213120195419);
                }
            }
        } else {
            if (scores[1] > 754.5000000000001) {
                if (scores[0] > 10.500000000000002) {
                    if (scores[0] > 42.50000000000001) {
                        if (scores[0] > 47.50000000000001) {
                            features.add(0.06684820722705852);
                        } else {
                            features.add(-0.6880050702009608);
                        }
                    } else {
                        if (scores[3] > 11.500000000000002) {
                            if (scores[0] > 28.500000000000004) {
                                features.add(0.19609494882233744);
                            } else {
                                features.add(0.8535788961285271);
                            }
                        } else {
                            if (scores[0] > 39.50000000000001) {
                                features.add(0.9650274614634181);
                            } else {
                                features.add(0.07635676668257678);
                            }
                        }
                    }
                } else {
                    if (scores[3] > 18.500000000000004) {
                        features.add(-0.721268588473486);
                    } else {
                        if (scores[0] > 8.500000000000002) {
                            features.add(-0.6483465521559999);
                        } else {
                            features.add(0.08173096728983335);
                        }
                    }
                }
            } else {
                features.add(0.0034094340511708907);
            }
        }
        // Index 43, bin 2. The root splits on scores[0] at 166.5.
        if (scores[0] > 166.50000000000003) {
            if (scores[3] > 44.50000000000001) {
                if (scores[3] > 47.50000000000001) {
                    if (scores[0] > 184.50000000000003) {
                        if (scores[1] > 660.5000000000001) {
                            features.add(0.2508993789816613);
                        } else {
                            features.add(-0.8486675804033978);
                        }
                    } else {
                        if (scores[0] > 179.50000000000003) {
                            if (scores[1] > 529.5000000000001) {
                                if (scores[0] > 181.50000000000003) {
                                    features.add(-0.27363719943394915);
                                } else {
                                    features.add(0.43822063339218953);
                                }
                            } else {
                                if (scores[0] > 181.50000000000003) {
                                    if (scores[3] > 56.50000000000001) {
                                        features.add(1.2666632548454628);
                                    } else {
                                        features.add(0.43793898983401885);
                                    }
                                } else {
                                    features.add(0.09115518959615401);
                                }
                            }
                        } else {
                            if (scores[3] > 58.50000000000001) {
                                features.add(-0.6883019058396331);
                            } else {
                                if (scores[1] > 606.5000000000001) {
                                    if (scores[3] > 57.50000000000001) {
                                        features.add(0.7832076003381677);
                                    } else {
                                        if (scores[3] > 54.50000000000001) {
                                            features.add(-0.4673693268101516);
                                        } else {
                                            features.add(0.1952989321783439);
                                        }
                                    }
                                } else {
                                    if (scores[3] > 53.50000000000001) {
                                        if (scores[2] > 1.5000000000000002) {
                                            features.add(0.9048293501703883);
                                        } else {
                                            features.add(-0.2187054129900525);
                                        }
                                    } else {
                                        features.add(-0.5413048042402763);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    features.add(-0.4932575169861813);
                }
            } else {
                if (scores[3] > 38.50000000000001) {
                    if (scores[2] > 1.0000000180025095e-35) {
                        if (scores[1] > 745.5000000000001) {
                            if (scores[3] > 41.50000000000001) {
                                features.add(-0.6999678758340869);
                            } else {
                                features.add(0.24386928459371743);
                            }
                        } else {
                            if (scores[1] > 669.5000000000001) {
                                features.add(0.6932605362738418);
                            } else {
                                features.add(0.08569873524433234);
                            }
                        }
                    } else {
                        if (scores[0] > 180.50000000000003) {
                            features.add(1.2109315675866559);
                        } else {
                            features.add(0.34983704339253185);
                        }
                    }
                } else {
                    if (scores[3] > 29.500000000000004) {
                        features.add(-0.15798098009075556);
                    } else {
                        if (scores[3] > 21.500000000000004) {
                            if (scores[0] > 184.50000000000003) {
                                features.add(0.4408219632837441);
                            } else {
                                features.add(0.06595472036197812);
                            }
                        } else {
                            features.add(-0.013443477259980754);
                        }
                    }
                }
            }
        } else {
            if (scores[0] > 164.50000000000003) {
                if (scores[3] > 11.500000000000002) {
                    if (scores[3] > 34.50000000000001) {
                        if (scores[3] > 36.50000000000001) {
                            features.add(0.08152729536089258);
                        } else {
                            features.add(0.9493219493489682);
                        }
                    } else {
                        if (scores[3] > 19.500000000000004) {
                            features.add(-0.3936008961843168);
                        } else {
                            if (scores[1] > 625.5000000000001) {
                                features.add(-0.21935181129735465);
                            } else {
                                features.add(0.4824923433487478);
                            }
                        }
                    }
                } else {
                    features.add(0.576256306150207);
                }
            } else {
                features.add(0.0024942576307404878);
            }
        }
        // Index 44, bin 2. Every scores[0] above 91.5 adds the fixed -0.0019.
        if (scores[0] > 89.50000000000001) {
            if (scores[0] > 91.50000000000001) {
                features.add(-0.001905717570681699);
            } else {
                features.add(-0.325217218446234);
            }
        } else {
            if (scores[0] > 75.50000000000001) {
                if (scores[3] > 23.500000000000004) {
                    if (scores[0] > 76.50000000000001) {
                        if (scores[3] > 49.50000000000001) {
                            if (scores[3] > 51.50000000000001) {
                                if (scores[1] > 316.50000000000006) {
                                    if (scores[1] > 659.5000000000001) {
                                        if (scores[1] > 692.5000000000001) {
                                            if (scores[0] > 80.50000000000001) {
                                                features.add(-0.42472890246331324);
                                            } else {
                                                features.add(0.19359764426562792);
                                            }
                                        } else {
                                            features.add(0.4256240339938541);
                                        }
                                    } else {
                                        features.add(-0.4643600029085244);
                                    }
                                } else {
                                    features.add(0.13423111618999858);
                                }
                            } else {
                                if (scores[1] > 640.5000000000001) {
                                    features.add(1.090708086940881);
                                } else {
                                    if (scores[0] > 84.50000000000001) {
                                        features.add(0.4836235519452852);
                                    } else {
                                        features.add(-0.46932175462119535);
                                    }
                                }
                            }
                        } else {
                            if (scores[3] > 48.50000000000001) {
                                features.add(-0.67606999127785);
                            } else {
                                features.add(-0.06317938539959572);
                            }
                        }
                    } else {
                        if (scores[1] > 293.50000000000006) {
                            if (scores[3] > 45.50000000000001) {
                                features.add(0.13316654123952545);
                            } else {
                                features.add(0.7631500920463735);
                            }
                        } else {
                            features.add(-0.06297851530438847);
                        }
                    }
                } else {
                    if (scores[3] > 11.500000000000002) {
                        if (scores[1] > 761.5000000000001) {
                            if (scores[0] > 85.50000000000001) {
                                features.add(0.8148138024012298);
                            } else {
                                features.add(-0.4377087222465716);
                            }
                        } else {
                            if (scores[0] > 84.50000000000001) {
                                if (scores[0] > 86.50000000000001) {
                                    features.add(0.3441070499247329);
                                } else {
                                    features.add(-0.04948560936366497);
                                }
                            } else {
                                if (scores[1] > 620.5000000000001) {
                                    if (scores[3] > 17.500000000000004) {
                                        if (scores[1] > 689.5000000000001) {
                                            features.add(0.09260141516978843);
                                        } else {
                                            features.add(0.75743543445124);
                                        }
                                    } else {
                                        features.add(1.2821343204304831);
                                    }
                                } else {
                                    if (scores[3] > 20.500000000000004) {
                                        features.add(0.757747246112733);
                                    } else {
                                        features.add(0.2728253490122358);
                                    }
                                }
                            }
                        }
                    } else {
                        if (scores[3] > 4.500000000000001) {
                            if (scores[1] > 786.5000000000001) {
                                features.add(0.4529593890638595);
                            } else {
                                if (scores[1] > 306.50000000000006) {
                                    features.add(-0.2667667533387867);
                                } else {
                                    if (scores[0] > 79.50000000000001) {
                                        if (scores[3] > 6.500000000000001) {
                                            if (scores[0] > 85.50000000000001) {
                                                features.add(-0.07136528385957702);
                                            } else {
                                                features.add(0.4659186507576149);
                                            }
                                        } else {
                                            features.add(-0.16656386325365755);
                                        }
                                    } else {
                                        features.add(-0.3922744768714215);
                                    }
                                }
                            }
                        } else {
                            features.add(0.24222199374709596);
                        }
                    }
                }
            } else {
                features.add(0.0006067154487560482);
            }
        }
        // Index 45, bin 2. Every scores[1] above 278.5 adds the fixed -0.00021.
        if (scores[1] > 278.50000000000006) {
            features.add(-0.00020577724841195044);
        } else {
            if (scores[3] > 45.50000000000001) {
                if (scores[3] > 48.50000000000001) {
                    if (scores[0] > 121.50000000000001) {
                        if (scores[2] > 1.5000000000000002) {
                            features.add(-0.6352279907250158);
                        } else {
                            if (scores[0] > 157.50000000000003) {
                                features.add(0.46147509418863253);
                            } else {
                                features.add(-0.5574510684066502);
                            }
                        }
                    } else {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[1] > 135.50000000000003) {
                                if (scores[0] > 60.50000000000001) {
                                    features.add(0.19660491808764638);
                                } else {
                                    features.add(1.2974252433461266);
                                }
                            } else {
                                features.add(-0.13047457929692233);
                            }
                        } else {
                            if (scores[0] > 67.50000000000001) {
                                if (scores[0] > 87.50000000000001) {
                                    features.add(0.04971406487243768);
                                } else {
                                    features.add(0.8714848821960804);
                                }
                            } else {
                                features.add(-0.3648643751308091);
                            }
                        }
                    }
                } else {
                    if (scores[1] > 128.50000000000003) {
                        features.add(1.6539771024948802);
                    } else {
                        features.add(-0.023524669579528874);
                    }
                }
            } else {
                if (scores[3] > 41.50000000000001) {
                    if (scores[1] > 128.50000000000003) {
                        features.add(-0.7846391012687131);
                    } else {
                        features.add(0.31592213917707096);
                    }
                } else {
                    if (scores[1] > 268.50000000000006) {
                        features.add(0.7112249629182408);
                    } else {
                        if (scores[0] > 170.50000000000003) {
                            if (scores[1] > 188.50000000000003) {
                                features.add(0.8120407228968815);
                            } else {
                                features.add(-0.00018803329198012003);
                            }
                        } else {
                            if (scores[0] > 123.50000000000001) {
                                if (scores[0] > 139.50000000000003) {
                                    if (scores[0] > 147.50000000000003) {
                                        if (scores[3] > 24.500000000000004) {
                                            features.add(-0.8415221591331953);
                                        } else {
                                            if (scores[3] > 11.500000000000002) {
                                                features.add(0.2928263683292066);
                                            } else {
                                                features.add(-0.5911984974607514);
                                            }
                                        }
                                    } else {
                                        features.add(0.34922825692047055);
                                    }
                                } else {
                                    features.add(-0.7095310225012534);
                                }
                            } else {
                                if (scores[1] > 82.50000000000001) {
                                    if (scores[0] > 27.500000000000004) {
                                        if (scores[3] > 18.500000000000004) {
                                            if (scores[3] > 21.500000000000004) {
                                                if (scores[0] > 60.50000000000001) {
                                                    features.add(0.3693686098028942);
                                                } else {
                                                    features.add(-0.07488392578798403);
                                                }
                                            } else {
                                                features.add(0.7636362923074722);
                                            }
                                        } else {
                                            features.add(0.030045801084984655);
                                        }
                                    } else {
                                        if (scores[0] > 10.500000000000002) {
                                            if (scores[0] > 18.500000000000004) {
                                                features.add(-0.03693316157679768);
                                            } else {
                                                features.add(-0.8189908103439295);
                                            }
                                        } else {
                                            if (scores[3] > 12.500000000000002) {
                                                features.add(-0.2750924002035895);
                                            } else {
                                                features.add(0.8978585643075802);
                                            }
                                        }
                                    }
                                } else {
                                    if (scores[0] > 28.500000000000004) {
                                        features.add(-0.636744546296185);
                                    } else {
                                        features.add(0.19783213191417132);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Index 46, bin 2. The root splits on scores[0] at 100.5.
        if (scores[0] > 100.50000000000001) {
            if (scores[0] > 101.50000000000001) {
                if (scores[1] > 8.500000000000002) {
                    if (scores[0] > 149.50000000000003) {
                        features.add(-0.004784829693060054);
                    } else {
                        if (scores[3] > 59.50000000000001) {
                            features.add(0.5732470336558433);
                        } else {
                            if (scores[3] > 4.500000000000001) {
                                features.add(0.019154698960047938);
                            } else {
                                if (scores[0] > 123.50000000000001) {
                                    if (scores[0] > 129.50000000000003) {
                                        features.add(0.07071715164830074);
                                    } else {
                                        features.add(-0.391061840327495);
                                    }
                                } else {
                                    if (scores[1] > 627.5000000000001) {
                                        features.add(0.6033343864019886);
                                    } else {
                                        if (scores[2] > 1.0000000180025095e-35) {
                                            if (scores[1] > 296.50000000000006) {
                                                features.add(-0.11076045619643392);
                                            } else {
                                                if (scores[0] > 110.50000000000001) {
                                                    features.add(1.0886742194558725);
                                                } else {
                                                    features.add(0.10645462617867579);
                                                }
                                            }
                                        } else {
                                            features.add(-0.6175606700472688);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    features.add(0.5073465493724493);
                }
            } else {
                if (scores[3] > 37.50000000000001) {
                    if (scores[1] > 409.50000000000006) {
                        features.add(0.18270580593276609);
                    } else {
                        features.add(1.064807019650988);
                    }
                } else {
                    features.add(-0.01305103044113917);
                }
            }
        } else {
            if (scores[0] > 97.50000000000001) {
                if (scores[3] > 22.500000000000004) {
                    if (scores[3] > 37.50000000000001) {
                        if (scores[3] > 51.50000000000001) {
                            if (scores[1] > 761.5000000000001) {
                                features.add(-0.6115318629442126);
                            } else {
                                if (scores[3] > 53.50000000000001) {
                                    if (scores[1] > 638.5000000000001) {
                                        features.add(0.883226004354367);
                                    } else {
                                        if (scores[3] > 56.50000000000001) {
                                            features.add(-0.5637293581627058);
                                        } else {
                                            features.add(-0.040660944045493544);
                                        }
                                    }
                                } else {
                                    features.add(0.8556989610705814);
                                }
                            }
                        } else {
                            features.add(-0.2697856945107826);
                        }
                    } else {
                        if (scores[1] > 520.5000000000001) {
                            if (scores[3] > 29.500000000000004) {
                                if (scores[1] > 665.5000000000001) {
                                    features.add(0.4401374311174595);
                                } else {
                                    features.add(1.3980859659258615);
                                }
                            } else {
                                if (scores[1] > 687.5000000000001) {
                                    if (scores[1] > 759.5000000000001) {
                                        features.add(-0.06987598708794669);
                                    } else {
                                        features.add(0.9468946482119097);
                                    }
                                } else {
                                    features.add(-0.5156281203672166);
                                }
                            }
                        } else {
                            features.add(-0.11582777693322086);
                        }
                    }
                } else {
                    if (scores[0] > 99.50000000000001) {
                        features.add(-0.4523580373838916);
                    } else {
                        if (scores[1] > 625.5000000000001) {
                            if (scores[1] > 764.5000000000001) {
                                features.add(-0.059240683007335454);
                            } else {
                                features.add(-0.5942208531114501);
                            }
                        } else {
                            if (scores[3] > 10.500000000000002) {
                                features.add(0.25082109437745215);
                            } else {
                                features.add(-0.3093354939891688);
                            }
                        }
                    }
                }
            } else {
                features.add(-0.0019227466496560459);
            }
        }
        // Index 47, the last of the 48 appends, summed into bin 2 when the list starts empty.
        // Every scores[0] above 15.5 adds the fixed -0.0022.
        if (scores[0] > 15.500000000000002) {
            features.add(-0.002175101169637625);
        } else {
            if (scores[0] > 13.500000000000002) {
                if (scores[1] > 748.5000000000001) {
                    features.add(-0.42703325719491303);
                } else {
                    features.add(0.35262667330517006);
                }
            } else {
                if (scores[3] > 38.50000000000001) {
                    if (scores[3] > 42.50000000000001) {
                        features.add(-0.008123776697743484);
                    } else {
                        if (scores[1] > 674.5000000000001) {
                            if (scores[0] > 10.500000000000002) {
                                features.add(-0.20137279568592983);
                            } else {
                                features.add(-0.8129982972678323);
                            }
                        } else {
                            if (scores[1] > 520.5000000000001) {
                                features.add(0.6705999328272526);
                            } else {
                                if (scores[0] > 5.500000000000001) {
                                    features.add(-0.07446790447712649);
                                } else {
                                    features.add(-0.7888885560072134);
                                }
                            }
                        }
                    }
                } else {
                    if (scores[3] > 27.500000000000004) {
                        if (scores[3] > 28.500000000000004) {
                            if (scores[0] > 11.500000000000002) {
                                if (scores[3] > 36.50000000000001) {
                                    features.add(0.6586140343170895);
                                } else {
                                    features.add(-0.4469633693716117);
                                }
                            } else {
                                features.add(0.14322566074440862);
                            }
                        } else {
                            if (scores[0] > 7.500000000000001) {
                                features.add(1.0653161432549234);
                            } else {
                                features.add(-0.040168733207311985);
                            }
                        }
                    } else {
                        if (scores[2] > 1.5000000000000002) {
                            if (scores[1] > 601.5000000000001) {
                                features.add(0.26702677813896764);
                            } else {
                                if (scores[3] > 5.500000000000001) {
                                    if (scores[3] > 17.500000000000004) {
                                        features.add(-0.08782784108055812);
                                    } else {
                                        if (scores[0] > 6.500000000000001) {
                                            features.add(0.5894589242981405);
                                        } else {
                                            features.add(0.052780715053380084);
                                        }
                                    }
                                } else {
                                    if (scores[0] > 10.500000000000002) {
                                        features.add(-0.8642047639312026);
                                    } else {
                                        features.add(-0.3087034351841795);
                                    }
                                }
                            }
                        } else {
                            if (scores[1] > 801.5000000000001) {
                                if (scores[1] > 825.5000000000001) {
                                    features.add(-0.110721742785913);
                                } else {
                                    features.add(-0.6777490107199826);
                                }
                            } else {
                                if (scores[1] > 751.5000000000001) {
                                    if (scores[3] > 9.500000000000002) {
                                        features.add(-0.18837475625968053);
                                    } else {
                                        features.add(0.9160436864625902);
                                    }
                                } else {
                                    if (scores[1] > 519.5000000000001) {
                                        if (scores[1] > 614.5000000000001) {
                                            if (scores[3] > 10.500000000000002) {
                                                if (scores[3] > 14.500000000000002) {
                                                    features.add(-0.007056731304102556);
                                                } else {
                                                    features.add(0.5157585866463599);
                                                }
                                            } else {
                                                features.add(-0.2953034156285563);
                                            }
                                        } else {
                                            features.add(-0.839928332379153);
                                        }
                                    } else {
                                        if (scores[0] > 12.500000000000002) {
                                            if (scores[3] > 23.500000000000004) {
                                                features.add(1.3764552694918644);
                                            } else {
                                                features.add(-0.1493829006372438);
                                            }
                                        } else {
                                            if (scores[3] > 18.500000000000004) {
                                                features.add(-0.17443770149630888);
                                            } else {
                                                features.add(0.10026486802894163);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after all 48 trees have appended, so an out-of-range index earlier in the
        // method skips this call.
        return binnedSoftmax();
    }

}
